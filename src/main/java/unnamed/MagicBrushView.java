package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

import java.util.ArrayList;

/**
 * The magic brush layer: while touch is on ("true") a drag stamps the editor's four brush bitmaps
 * in turn along its path, one every spacing pixels; "false" lets touches through to the photo.
 * The bitmaps are read when a stamp is made, as the editor loads them after building this view.
 */
public class MagicBrushView extends View {
    public static int touchX, touchY;

    public final EditImageActivity activity;
    public final ArrayList<Bitmap> stampBitmaps = new ArrayList<>();
    public final ArrayList<float[]> stampPoints = new ArrayList<>();
    public final float spacing;
    public String isTouch = "true";

    public MagicBrushView(EditImageActivity activity) {
        super(activity);
        this.activity = activity;
        spacing = 24 * getResources().getDisplayMetrics().density;
    }

    public void setIsTouch(String isTouch) {
        this.isTouch = isTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!"true".equals(isTouch)) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE
                && Math.hypot(x - touchX, y - touchY) >= spacing)) {
            stamp(x, y);
        }
        return true;
    }

    public final void stamp(int x, int y) {
        Bitmap[] brushes = {EditImageActivity.brushBitmap, activity.scaledBrushBitmap,
                EditImageActivity.brushBitmapMedium, EditImageActivity.brushBitmapLarge};
        Bitmap brush = brushes[stampPoints.size() % brushes.length];
        touchX = x;
        touchY = y;
        if (brush != null) {
            stampBitmaps.add(brush);
            stampPoints.add(new float[]{x - brush.getWidth() / 2f, y - brush.getHeight() / 2f});
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stampBitmaps.size(); i++) {
            canvas.drawBitmap(stampBitmaps.get(i), stampPoints.get(i)[0], stampPoints.get(i)[1], null);
        }
    }
}
