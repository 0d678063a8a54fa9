/*
 * Pairs a filter with its thumbnail drawable resource and an id. The id has no getter.
 */
package unnamed;

public class FilterItem {
    public final int id;
    public final ImageFilter filter;
    public final int thumbnail;

    public FilterItem(int id, ImageFilter filter, int thumbnail) {
        this.id = id;
        this.filter = filter;
        this.thumbnail = thumbnail;
    }

    public ImageFilter getFilter() {
        return filter;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
