/*
 * Eraser size handler: it marks and redraws the selected entry, then switches the paint layer to
 * erasing with WIDTHS at the tapped position, so position 0 erases 36 wide and position 5 erases
 * 4.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Erases strokes at the tapped width, the widest first.
 */
public class BrushEraserItemClickListener implements AdapterView.OnItemClickListener {
    public final EditImageActivity activity;

    public BrushEraserItemClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.eraserAdapter.setSelectedIndex(position);
        activity.eraserAdapter.notifyDataSetChanged();
        activity.stickerOverlayView.setEraser(BrushOverlayView.WIDTHS[position]);
    }
}
