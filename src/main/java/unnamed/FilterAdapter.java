/*
 * Gives MagicAdapter the thumbnail resource of each filter in list order. A tapped position
 * therefore matches the same index in the FilterItem list.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The filters' thumbnails; a tap hands its position to the activity, which must implement
 * FilterListener.
 */
public class FilterAdapter extends MagicAdapter {
    public FilterAdapter(Activity activity, ArrayList<FilterItem> items) {
        super(activity, thumbnails(items));
    }

    public interface FilterListener {
        void onFilterSelected(int position);
    }

    /**
     * Position n holds the thumbnail of items[n]; an empty list gives an empty strip.
     */
    public static ArrayList<Integer> thumbnails(ArrayList<FilterItem> items) {
        ArrayList<Integer> thumbnails = new ArrayList<>();
        for (FilterItem item : items) {
            thumbnails.add(item.getThumbnail());
        }
        return thumbnails;
    }

    /**
     * The cast throws ClassCastException if the activity does not implement FilterListener.
     */
    @Override
    public void onItemClick(int position) {
        ((FilterListener) activity).onFilterSelected(position);
    }
}
