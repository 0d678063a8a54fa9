package unnamed;

import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Runs the auto tool's fill from the tapped seed, records it when it cleared anything, and gives
 * the threshold bar and the touches back.
 */
public class DelayedHideRunnable implements Runnable {
    public final EraserActivity activity;

    public DelayedHideRunnable(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // floodFillAt lets a tap one past the last column or row through; it fills from the edge.
        int x = Math.min(activity.seedX, activity.workBitmap.getWidth() - 1);
        int y = Math.min(activity.seedY, activity.workBitmap.getHeight() - 1);
        activity.floodFill(activity.workBitmap, new Point(x, y), activity.workBitmap.getPixel(x, y), Color.TRANSPARENT);
        if (activity.applyPending && activity.pendingPoints.size() > 0) {
            if (activity.redoPaths.size() > 0) {
                activity.clearRedoHistory();
            }
            activity.pushHistory();
        }
        activity.drawingView.invalidate();
        activity.thresholdContainer.setVisibility(View.VISIBLE);
        activity.thresholdSeek.setEnabled(true);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
