/*
 * Tab handler shared by the four brush tabs: each subclass fixes one list and its tab. A click
 * walks the activity's lists and tabs together, showing and highlighting only the matching pair.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;
import com.lorrilio.software.photoeditor.guitarphotoeditor.util.HorizontalListView;

/**
 * Shows one brush list (style, colour, size or eraser) with its tab in the accent colour, and
 * hides the other three.
 */
public class BrushTabClickListener implements View.OnClickListener {
    public final EditImageActivity activity;
    public final HorizontalListView list;
    public final TextView tab;

    /**
     * Subclasses read the list and tab from the activity here, so those fields must already be set
     * when the listener is built.
     */
    public BrushTabClickListener(EditImageActivity activity, HorizontalListView list, TextView tab) {
        this.activity = activity;
        this.list = list;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        // The two arrays are parallel: index i pairs a list with its tab, so their order must
        // agree.
        HorizontalListView[] lists = {activity.styleList, activity.colorList, activity.sizeList, activity.eraserList};
        TextView[] tabs = {activity.styleTab, activity.colorTab, activity.sizeTab, activity.eraserTab};
        for (int i = 0; i < lists.length; i++) {
            // Compared by reference, so only the very objects passed to the constructor match.
            lists[i].setVisibility(lists[i] == list ? View.VISIBLE : View.GONE);
            // Every other tab is set back to white, which clears any earlier highlight.
            tabs[i].setTextColor(tabs[i] == tab ? activity.getResources().getColor(R.color.colorAccent) : Color.WHITE);
        }
    }
}
