/*
 * Decodes an InputStream into a pooled Bitmap resource. The downsampler decodes at the requested
 * size and format using the bitmap pool, and the bitmap is then wrapped together with that pool.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
	public final Downsampler downsampler;
	public BitmapPool bitmapPool;
	public DecodeFormat decodeFormat;
	public String id;

	public StreamBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
		this(Downsampler.DEFAULT, bitmapPool, decodeFormat);
	}

	public StreamBitmapDecoder(Downsampler downsampler, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
		this.downsampler = downsampler;
		this.bitmapPool = bitmapPool;
		this.decodeFormat = decodeFormat;
	}

	@Override
	public Resource<Bitmap> decode(InputStream source, int width, int height) {
		Bitmap bitmap = downsampler.decode(source, bitmapPool, width, height, decodeFormat);
		return ResourceUtil.obtain(bitmap, bitmapPool);
	}

	@Override
	public String getId() {
		// The id is built once and cached. It combines the downsampler's id with the decode format
		// name, so different settings give different ids.
		if (id == null) {
			id = "StreamBitmapDecoder" + ".com.bumptech.glide.load.resource.bitmap" + downsampler.getId()
					+ decodeFormat.name();
		}
		return id;
	}
}
