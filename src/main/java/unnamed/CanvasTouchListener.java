package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Every touch on the photo goes to the eraser's current tool.
 */
public class CanvasTouchListener implements View.OnTouchListener {
    public final EraserActivity activity;

    public CanvasTouchListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.handleTouch(view, event);
        return true;
    }
}
