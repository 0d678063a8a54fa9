/*
 * Colour list for the brush panel: it reuses SizeAdapter's row views and tints each one by its
 * position in palette. The adapter's resource list must therefore not be longer than palette's 15
 * entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The brush colours: each white swatch is tinted with its palette colour.
 */
public class BrushColorAdapter extends SizeAdapter {
    public static final int[] palette = {
            0xFF000000, 0xFFFFFFFF, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E};

    public BrushColorAdapter(Context context, ArrayList<Integer> resourceIds) {
        super(context, resourceIds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // MULTIPLY over a white swatch yields the palette colour itself, for example 0xFFF44336
        // over white gives 0xFFF44336.
        imageView.setColorFilter(palette[position], PorterDuff.Mode.MULTIPLY);
        return view;
    }
}
