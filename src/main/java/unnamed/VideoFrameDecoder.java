/*
 * Decodes a single frame of a video, given as a ParcelFileDescriptor, into a Bitmap using a
 * MediaMetadataRetriever from the factory. A non-negative frameTime selects the frame at that
 * time. The default constructor's -1 lets the retriever pick its own frame. The pool, size and
 * format arguments are not used.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class VideoFrameDecoder implements BitmapDecoder<ParcelFileDescriptor> {
	public static final RetrieverFactory DEFAULT_FACTORY = new RetrieverFactory();
	public RetrieverFactory factory;
	public int frameTime;

	public VideoFrameDecoder() {
		this(DEFAULT_FACTORY, -1);
	}

	public VideoFrameDecoder(RetrieverFactory factory, int frameTime) {
		this.factory = factory;
		this.frameTime = frameTime;
	}

	@Override
	public Bitmap decode(ParcelFileDescriptor model, BitmapPool bitmapPool, int width, int height, DecodeFormat decodeFormat) throws IOException {
		MediaMetadataRetriever retriever = factory.create();
		Bitmap result;
		try {
			retriever.setDataSource(model.getFileDescriptor());

			result = frameTime >= 0 ?
					retriever.getFrameAtTime(frameTime) : retriever.getFrameAtTime();
		} finally {
			// The retriever is released and the descriptor is closed after this single frame, or
			// after a failure, so a model is decoded only once.
			retriever.release();
			model.close();
		}

		return result;
	}

	/**
	 * Creates a new retriever each time, so every decode call gets its own retriever and releases
	 * it.
	 */
	static class RetrieverFactory {
		public RetrieverFactory() {
		}

		public MediaMetadataRetriever create() {
			return new MediaMetadataRetriever();
		}
	}
}
