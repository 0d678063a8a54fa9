package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Swaps the main menu for the background menu: categories, none, colour, gallery, camera and blur.
 */
public class BackgroundClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public BackgroundClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mainMenuScroll.setVisibility(View.GONE);
        activity.layer2Panel.setVisibility(View.VISIBLE);
        activity.layer3Panel.setVisibility(View.VISIBLE);
        activity.closePanel.setVisibility(View.VISIBLE);
        activity.bottomBar.setVisibility(View.VISIBLE);
    }
}
