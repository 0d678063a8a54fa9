package unnamed;

/**
 * A background or sticker category: its thumbnail and its title, which is also the asset folder
 * its images are in.
 */
public class CategoryItem {
    public final int drawable;
    public final String title;

    public CategoryItem(int drawable, String title) {
        this.drawable = drawable;
        this.title = title;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getSource() {
        return title;
    }
}
