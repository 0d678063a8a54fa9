package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The sticker categories, shown as the background ones; a tap hands its position to the
 * activity, which must implement StickerListener.
 */
public class StickerCategoryAdapter extends BackgroundAdapter {
    public StickerCategoryAdapter(Activity activity, ArrayList<CategoryItem> items) {
        super(activity, items);
    }

    public interface StickerListener {
        void onStickerSelected(int position);
    }

    @Override
    public void onItemClick(int position) {
        ((StickerListener) activity).onStickerSelected(position);
    }
}
