package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Opens or closes one tool panel: an open one closes with the bottom bar; a closed one opens in
 * the bottom bar in place of the other tool panels. Either way the vignette hides and the magic
 * brush lets touches through.
 */
public class PanelToggleClickListener implements View.OnClickListener {
    public final EditImageActivity activity;
    public final View panel;

    public PanelToggleClickListener(EditImageActivity activity, View panel) {
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        if (panel.getVisibility() == View.VISIBLE) {
            activity.bottomBar.setVisibility(View.GONE);
            panel.setVisibility(View.GONE);
        } else {
            activity.bottomBar.setVisibility(View.VISIBLE);
            View[] panels = {activity.magicRecycler, activity.filterRecycler, activity.stickerRecycler,
                    activity.backgroundMenuPanel, activity.hdrPanel, activity.brushDrawPanel, activity.vignettePanel};
            for (View other : panels) {
                other.setVisibility(other == panel ? View.VISIBLE : View.GONE);
            }
        }
        activity.vignetteView.setVisibility(View.GONE);
        if (activity.magicBrushView != null) activity.magicBrushView.setIsTouch("false");
    }
}
