/*
 * Style list handler: the tapped position is both the adapter's selected index and the style
 * number passed to setBrushStyle. The list order must therefore match the style numbers in
 * BrushOverlayView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Paints in the tapped style (brush1 to brush6).
 */
public class BrushStyleItemClickListener implements AdapterView.OnItemClickListener {
    public final EditImageActivity activity;

    public BrushStyleItemClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.brushStyleAdapter.setSelectedIndex(position);
        activity.brushStyleAdapter.notifyDataSetChanged();
        activity.stickerOverlayView.setBrushStyle(position);
    }
}
