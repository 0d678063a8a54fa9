/*
 * Callback contract for registering two kinds of entries against a Context.
 */
package unnamed;

import android.content.Context;

public interface ContextRegistry {
    void registerFirst(Context context, PrimaryEntry first);

    void registerSecond(Context context, SecondaryEntry second);
}
