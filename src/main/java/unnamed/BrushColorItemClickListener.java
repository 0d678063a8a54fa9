/*
 * Colour list handler: the tapped position marks the selected swatch and redraws the list. It then
 * sets the brush colour from the same palette index the adapter used for its tint, so the two
 * always match.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Paints in the tapped colour.
 */
public class BrushColorItemClickListener implements AdapterView.OnItemClickListener {
    public final EditImageActivity activity;

    public BrushColorItemClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.colorAdapter.setSelectedIndex(position);
        activity.colorAdapter.notifyDataSetChanged();
        activity.stickerOverlayView.setColor(BrushColorAdapter.palette[position]);
    }
}
