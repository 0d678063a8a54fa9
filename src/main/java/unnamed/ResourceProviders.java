/*
 * Bundles the fetcher, the stream and file decoders and the encoder for one type pair.
 */
package unnamed;

import java.io.File;

public interface ResourceProviders<T, Z> {
    DataFetcher<T> getFetcherFactory();
    ResourceDecoder<T, Z> getStreamDecoder();
    ResourceDecoder<File, Z> getFileDecoder();
    ResourceEncoder<Z> getEncoder();
}
