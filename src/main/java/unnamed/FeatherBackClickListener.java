/*
 * Click listener that sends a view tap to the feather activity's back handling, as if the system
 * back key had been pressed.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.ActivityFeather;

public class FeatherBackClickListener implements View.OnClickListener
{
    public final ActivityFeather activity;

    public FeatherBackClickListener(ActivityFeather featherText) {
        this.activity = featherText;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
