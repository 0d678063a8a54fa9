/*
 * Turns a tap on a background list item into the chosen background and hands it back to
 * ImageBgActivity's caller through shared static state.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.ImageBgActivity;

public class ImageBgItemClickListener implements AdapterView.OnItemClickListener {

    public final ImageBgActivity activity;

    public ImageBgItemClickListener(ImageBgActivity activity){
        this.activity = activity;
    }

    public final void selectBackground(int i) {
        // The tap position must be a valid index into backgroundList. The choice goes into a
        // static field because setResult passes no data Intent.
        PermissionConstants.resultBitmap = this.activity.backgroundList.get(i);
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        selectBackground(position);
    }
}
