package unnamed;

/**
 * A font's display name and its file under assets/fonts.
 */
public class FontItem {
    public final String name;
    public final String assetFile;

    public FontItem(String name, String assetFile) {
        this.name = name;
        this.assetFile = assetFile;
    }

    public String getName() {
        return name;
    }

    public String getAssetFile() {
        return assetFile;
    }
}
