package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * The lasso's offset above the finger, as the offset bar sets it for the brush.
 */
public class LassoSeekListener extends OffsetSeekListener {
    public LassoSeekListener(EraserActivity activity) {
        super(activity);
    }
}
