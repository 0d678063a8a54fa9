package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * A key that writes itself into the digest of a disk cache entry.
 */
public interface CacheKey {
    void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
