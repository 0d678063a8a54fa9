package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * The cut-out photo over the background, which a pinch zooms and a drag moves. It fills the
 * container it is added to.
 */
public class FilterImageView extends ImageViewTouch {
    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImage(Context context, Drawable drawable) {
        setImageDrawable(drawable);
    }

    /**
     * Shows a new version of the picture where and as large as the old one was.
     */
    public void setFilterProgress(Bitmap bitmap) {
        setImageBitmap(bitmap, getDisplayMatrix(), ZOOM_INVALID, ZOOM_INVALID);
    }
}
