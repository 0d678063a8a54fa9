/*
 * Click handler that toggles the vignette panel on the edit screen. If the image container exists,
 * it first captures the container into the shared display bitmap, shows that bitmap on the brush
 * image view and removes the sticker overlay. If the vignette panel is showing, it hides the
 * panel, its view and the bottom bar. Otherwise it shows the vignette view on the captured bitmap
 * together with the panel and the bar, and hides the other tool panels. In both cases the magic
 * brush touch flag is cleared.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

public class ToggleViewsClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public ToggleViewsClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    public final void toggleViews() {
        if (activity.mainImageContainer != null) {
            EditImageActivity.displayBitmap = activity.captureViewBitmap(activity.mainImageContainer);
            activity.brushImageView.setImageBitmap(EditImageActivity.displayBitmap);
            activity.mainImageContainer.removeView(activity.stickerOverlayView);
        }
        if (activity.vignettePanel.getVisibility() == View.VISIBLE) {
            activity.bottomBar.setVisibility(View.GONE);
            activity.vignettePanel.setVisibility(View.GONE);
            activity.vignetteView.setVisibility(View.GONE);
        } else {
            // Uses the bitmap captured just above, so the vignette preview reflects the current
            // edits.
            activity.vignetteView.setImageBitmap(EditImageActivity.displayBitmap);
            activity.vignetteView.setVisibility(View.VISIBLE);
            activity.bottomBar.setVisibility(View.VISIBLE);
            activity.vignettePanel.setVisibility(View.VISIBLE);
            activity.brushDrawPanel.setVisibility(View.GONE);
            activity.magicRecycler.setVisibility(View.GONE);
            activity.filterRecycler.setVisibility(View.GONE);
            activity.stickerRecycler.setVisibility(View.GONE);
            activity.backgroundMenuPanel.setVisibility(View.GONE);
            activity.hdrPanel.setVisibility(View.GONE);
        }
        if (activity.magicBrushView != null) activity.magicBrushView.setIsTouch("false");
    }


    @Override
    public void onClick(View v) {
        toggleViews();
    }
}
