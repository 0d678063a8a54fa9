/*
 * Decodes a bitmap from a wrapper that may offer an InputStream, a ParcelFileDescriptor or both.
 * The stream decoder is tried first. The descriptor decoder is used when there is no stream, when
 * the stream decoder returns null, or when it throws IOException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class ImageVideoBitmapDecoder implements ResourceDecoder<ImageVideoWrapper, Bitmap>
    {
        public final ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder;
        public final ResourceDecoder<InputStream, Bitmap> streamDecoder;

          public ImageVideoBitmapDecoder(    ResourceDecoder<InputStream, Bitmap> streamDecoder, ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder) {
            this.streamDecoder = streamDecoder;
            this.fileDescriptorDecoder = fileDescriptorDecoder;
        }

        @Override
        public Resource<Bitmap> decode(    ImageVideoWrapper wrapper, int width, int height) throws IOException {
            Resource<Bitmap> result;
            InputStream stream = wrapper.getStream();
            if (stream != null) {
                try {
                    Resource<Bitmap> decoded = this.streamDecoder.decode(stream, width, height);
                    if (decoded != null) {
                        return decoded;
                    }
                } catch (IOException e) {
                    if (Log.isLoggable("ImageVideoDecoder", Log.VERBOSE)) {
                        Log.v("ImageVideoDecoder", "Failed to load image from stream, trying FileDescriptor", e);
                    }
                }
            }
            ParcelFileDescriptor fileDescriptor = wrapper.getFileDescriptor();
            if (fileDescriptor != null) {
                result = this.fileDescriptorDecoder.decode(fileDescriptor, width, height);
            } else {
                // With no usable stream result and no descriptor, the method returns null rather
                // than throwing.
                result = null;
            }
            return result;
        }

        @Override
        public String getId(    ) {
            // The id is a fixed string, so every instance reports the same id whichever decoders
            // it holds.
            return "ImageVideoBitmapDecoder.com.bumptech.glide.load.resource.bitmap";
        }
    }
