/*
 * On click, opens a colour picker dialog over EditImageActivity, set to type 0, shape 0, alpha
 * editing on and an opaque black starting colour.
 */
package unnamed;

import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

public class ColorPickerClickListener implements View.OnClickListener {

    public final EditImageActivity activity;

    public ColorPickerClickListener(EditImageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(0);
        builder.setColorShape(0);
        builder.setShowAlphaSlider(true);
        // -16777216 is 0xFF000000 as a signed int: alpha 255 with zero RGB.
        builder.setColor(-16777216);
        builder.show(this.activity);
    }
}
