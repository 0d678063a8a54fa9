/*
 * On click, clears EditImageActivity's chosen background: it drops the bitmap reference, removes
 * the view's background, and sets the blur seek bar to 0 and disables it.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

public class ResetImageClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public ResetImageClickListener(EditImageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.backgroundBitmap = null;
        this.activity.backgroundImageView.setBackground(null);
        this.activity.blurSeekBar.setProgress(0);
        this.activity.blurSeekBar.setEnabled(false);
    }
}
