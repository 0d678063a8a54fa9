/*
 * Holds one media source as an input stream, a parcel file descriptor, or both; the constructor
 * sets the two final fields once, the getters read them back, and neither is checked for null.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * One source given as a stream, a file descriptor, or both.
 */
public class ImageVideoWrapper {
    public final InputStream stream;
    public final ParcelFileDescriptor fileDescriptor;

    public ImageVideoWrapper(InputStream stream, ParcelFileDescriptor fileDescriptor) {
        this.stream = stream;
        this.fileDescriptor = fileDescriptor;
    }

    public InputStream getStream() {
        return stream;
    }

    public ParcelFileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
