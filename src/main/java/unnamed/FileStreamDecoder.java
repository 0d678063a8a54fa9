/*
 * Adapts a stream decoder to files. decode opens a FileInputStream, passes it on with the size,
 * and closes it afterwards.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a file by opening it and handing the stream to a stream decoder.
 */
public class FileStreamDecoder<T> implements ResourceDecoder<File, T> {
    public final ResourceDecoder<InputStream, T> streamDecoder;

    public FileStreamDecoder(ResourceDecoder<InputStream, T> streamDecoder) {
        this.streamDecoder = streamDecoder;
    }

    @Override
    public Resource<T> decode(File source, int width, int height) throws IOException {
        InputStream stream = new FileInputStream(source);
        try {
            return streamDecoder.decode(stream, width, height);
        } finally {
            // Runs on success and on exception, so the file is closed either way. The inner
            // decoder must have finished reading before it returns.
            stream.close();
        }
    }

    @Override
    public String getId() {
        return "";
    }
}
