/*
 * Click handler that returns the edit screen to its main menu. It hides the bottom bar, the
 * background menu and list panels and the close panel, and shows the main menu scroll view.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

public class EditImageToolbarClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public EditImageToolbarClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomBar.setVisibility(View.GONE);
        activity.backgroundMenuPanel.setVisibility(View.GONE);
        activity.closePanel.setVisibility(View.GONE);
        activity.mainMenuScroll.setVisibility(View.VISIBLE);
        activity.backgroundListPanel.setVisibility(View.GONE);
    }
}
