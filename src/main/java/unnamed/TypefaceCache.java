/*
 * Loads fonts from the assets folder fonts/ and keeps each Typeface in a static map keyed by file
 * name. A font that loads successfully is read from assets only once per process.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.SimpleArrayMap;

public class TypefaceCache {
    public static final SimpleArrayMap<String, Typeface> typefaces = new SimpleArrayMap<>();

    public static Typeface loadTypeface(Context context, String assetFont) {
        Typeface typeface;
        // The check, the create and the put all hold the map's lock, so two threads asking for the
        // same new font cannot both create it.
        synchronized (typefaces) {
            if (!typefaces.containsKey(assetFont)) {
                try {
                    typeface = Typeface.createFromAsset(
                            context.getAssets(),
                            String.format("fonts/%s", assetFont)
                    );
                    // Cache the loaded Typeface
                    typefaces.put(assetFont, typeface);
                } catch (RuntimeException e) {
                    // A missing or unreadable asset returns null and is not cached, so a later
                    // call tries the load again.
                    return null;
                }
            }
            typeface = typefaces.get(assetFont);
        }
        return typeface;
    }
}
