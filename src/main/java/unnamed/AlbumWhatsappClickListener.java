/*
 * Album share handler: every click is passed unchanged to the activity's shareToWhatsapp, and this
 * class adds no checks or state of its own.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MyAlbumActivity;

/**
 * Shares the shown image to WhatsApp.
 */
public class AlbumWhatsappClickListener implements View.OnClickListener {
    public final MyAlbumActivity activity;

    public AlbumWhatsappClickListener(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareToWhatsapp();
    }
}
