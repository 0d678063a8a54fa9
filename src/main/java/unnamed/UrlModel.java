package unnamed;

/**
 * A web address to load from.
 */
public class UrlModel {
    public final String url;

    public UrlModel(String url) {
        this.url = url;
    }
}
