/*
 * Handles the confirm button of the eraser screen's reset dialog. It clears the history, draws the
 * scaled original onto the canvas, and replaces the edited bitmap with a fresh mutable copy of the
 * original. It then redraws, disables undo and redo, and rebuilds the base bitmap.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

public class ResetPositiveClickListener implements DialogInterface.OnClickListener
{
    public final EraserActivity activity;

    public ResetPositiveClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.clearHistory();
        // drawBitmap at 0,0 with a null paint draws the scaled original over the canvas with
        // default painting.
        this.activity.canvas.drawBitmap(this.activity.scaledBitmap, 0.0f, 0.0f, null);
        Bitmap bitmap = this.activity.editedBitmap;
        if (bitmap != null) {
            // The old edited bitmap is recycled and the field set to null, so its pixel memory is
            // released before the new copy is made.
            bitmap.recycle();
            this.activity.editedBitmap = null;
        }
        EraserActivity eraserActivity = this.activity;
        // The copy keeps the original's config and is mutable, so later erasing can write to it.
        eraserActivity.editedBitmap = eraserActivity.scaledBitmap.copy(this.activity.scaledBitmap.getConfig(), true);
        this.activity.drawingView.invalidate();
        // Undo and redo are both disabled because the history was just cleared.
        this.activity.undoBtn.setEnabled(false);
        this.activity.redoBtn.setEnabled(false);
        // Strokes beyond the history limit were baked into baseBitmap; the next redraw starts
        // from the original instead.
        this.activity.baseBitmap = this.activity.scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
