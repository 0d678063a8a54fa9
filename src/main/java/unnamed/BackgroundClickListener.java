package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Swaps the main menu for the background menu: categories, none, colour, gallery, camera and blur,
 * in place of any open tool panel.
 */
public class BackgroundClickListener extends PanelToggleClickListener {
    public BackgroundClickListener(EditImageActivity activity) {
        super(activity, activity.backgroundMenuPanel);
    }

    @Override
    public void onClick(View view) {
        activity.mainMenuScroll.setVisibility(View.GONE);
        activity.backgroundListPanel.setVisibility(View.VISIBLE);
        activity.closePanel.setVisibility(View.VISIBLE);
        super.onClick(view);
    }
}
