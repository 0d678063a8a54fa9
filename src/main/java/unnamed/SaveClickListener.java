/*
 * Each click starts a fresh SaveImageTask created through the EditImageActivity instance, since
 * the task is an inner class of that activity.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

public class SaveClickListener implements View.OnClickListener {

    public final EditImageActivity activity;

    public SaveClickListener(EditImageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.new SaveImageTask().execute();
    }
}
