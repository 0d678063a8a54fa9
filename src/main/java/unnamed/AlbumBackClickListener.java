package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MyAlbumActivity;

/**
 * The back button does what the back key does.
 */
public class AlbumBackClickListener implements View.OnClickListener {
    public final MyAlbumActivity activity;

    public AlbumBackClickListener(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
