/*
 * Forwards a tap to the eraser activity's onEraseClicked, which does the switch. The tapped view
 * is not used.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Switches to the eraser brush.
 */
public class EraseClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public EraseClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onEraseClicked();
    }
}
