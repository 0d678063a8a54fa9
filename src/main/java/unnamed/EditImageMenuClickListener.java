/*
 * Click handler that toggles the brush drawing panel on the edit screen. It first adds the sticker
 * overlay to the image container. Closing the panel hides it and the bottom bar, captures the
 * container with the overlay into the shared display bitmap, shows that bitmap on the brush image
 * view and removes the overlay again. Opening the panel shows it and the bar and hides the other
 * tool panels. In both cases the vignette view is hidden and the magic brush touch flag is
 * cleared.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

public class EditImageMenuClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public EditImageMenuClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // addView throws IllegalStateException if the overlay already has a parent, and catching
        // it lets the toggle continue.
        try {
            activity.mainImageContainer.addView(activity.stickerOverlayView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (activity.brushDrawPanel.getVisibility() == View.VISIBLE) {
            activity.bottomBar.setVisibility(View.GONE);
            activity.brushDrawPanel.setVisibility(View.GONE);
            if (activity.mainImageContainer != null) {
                EditImageActivity.displayBitmap = activity.captureViewBitmap(activity.mainImageContainer);
                activity.brushImageView.setImageBitmap(EditImageActivity.displayBitmap);
                activity.mainImageContainer.removeView(activity.stickerOverlayView);
            }
        } else {
            activity.bottomBar.setVisibility(View.VISIBLE);
            activity.brushDrawPanel.setVisibility(View.VISIBLE);
            activity.magicRecycler.setVisibility(View.GONE);
            activity.filterRecycler.setVisibility(View.GONE);
            activity.stickerRecycler.setVisibility(View.GONE);
            activity.backgroundMenuPanel.setVisibility(View.GONE);
            activity.hdrPanel.setVisibility(View.GONE);
            activity.vignettePanel.setVisibility(View.GONE);
        }
        activity.vignetteView.setVisibility(View.GONE);
        if (activity.magicBrushView != null) activity.magicBrushView.setIsTouch("false");
    }
}
