package unnamed;

import java.io.InputStream;

/**
 * Hands on the source stream as it is.
 */
public class SourceStreamEncoder implements DataFetcher<InputStream> {
}
