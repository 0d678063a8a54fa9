/*
 * Starts a new SaveImageTask each time the bound view is clicked. The task is an inner class of
 * EditImageActivity, so it is created through the activity instance.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

public class SaveImageClickListener implements View.OnClickListener {

    public final EditImageActivity activity;

    public SaveImageClickListener(EditImageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.new SaveImageTask().execute();
    }
}
