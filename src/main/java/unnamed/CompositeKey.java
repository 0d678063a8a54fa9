/*
 * Cache key combining a string id with another CacheKey. The disk digest gets the id's UTF-8 bytes
 * and then the wrapped key's data, and equals and hashCode use both parts.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class CompositeKey implements CacheKey {
    public final String id;
    public final CacheKey wrappedKey;

    public CompositeKey(String id, CacheKey wrappedKey) {
        this.id = id;
        this.wrappedKey = wrappedKey;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // Order matters: the id goes first and the wrapped key second, so swapping them changes
        // every disk cache key.
        messageDigest.update(id.getBytes("UTF-8"));
        wrappedKey.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The exact class comparison means a subclass instance never equals a CompositeKey.
        if (object != null && CompositeKey.class == object.getClass()) {
            CompositeKey other = (CompositeKey) object;
            if (!id.equals(other.id)) {
                return false;
            }
            if (!wrappedKey.equals(other.wrappedKey)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes both fields with the usual 31 multiplier, so keys that are equal under equals
        // share a hash.
        return id.hashCode() * 31 + wrappedKey.hashCode();
    }
}
