package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;
import com.lorrilio.software.photoeditor.guitarphotoeditor.sticker.StickerView;

/**
 * Sticker events of the editor's sticker layer; none needs an answer.
 */
public class StickerEventListener implements StickerView.OnStickerOperationListener {
    public final EditImageActivity activity;

    public StickerEventListener(EditImageActivity activity) {
        this.activity = activity;
    }
}
