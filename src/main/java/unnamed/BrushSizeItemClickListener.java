/*
 * Brush size handler: it marks and redraws the selected entry, then calls setBrushWidth with
 * WIDTHS at that position, so position 3 gives 14 and position 0 gives 36.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Paints at the tapped width, the widest first.
 */
public class BrushSizeItemClickListener implements AdapterView.OnItemClickListener {
    public final EditImageActivity activity;

    public BrushSizeItemClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.sizeAdapter.setSelectedIndex(position);
        activity.sizeAdapter.notifyDataSetChanged();
        activity.stickerOverlayView.setBrushWidth(BrushOverlayView.WIDTHS[position]);
    }
}
