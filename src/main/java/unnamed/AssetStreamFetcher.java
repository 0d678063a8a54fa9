package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetFetcher<InputStream> {
	public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
		super(assetManager, assetPath);
	}

	@Override
	public InputStream loadResource(AssetManager assetManager, String path)
			throws IOException {
		// Path is relative to the assets folder. The stream must be closed through close.
		return assetManager.open(path);
	}

	@Override
	public void close(InputStream data) throws IOException {
		data.close();
	}
}
