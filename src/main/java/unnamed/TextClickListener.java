/*
 * Starts the text activity for a result with request code 6. The editor's result handling must
 * match that code to receive the sticker.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.TextActivity;

/**
 * Opens the text screen; its sticker comes back under request code 6.
 */
public class TextClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public TextClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The editor itself is the starting activity, so the result returns to it.
        activity.startActivityForResult(new Intent(activity, TextActivity.class), 6);
    }
}
