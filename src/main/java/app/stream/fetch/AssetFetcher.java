/*
 * Opens an app asset as an InputStream for Glide: the AssetPathFetcher base calls loadResource
 * with the stored manager and path, then passes the stream to close on cleanup.
 */
package app.stream.fetch;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

public class AssetFetcher extends AssetPathFetcher<InputStream> {
    public AssetFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void close(InputStream data) throws IOException {
        // The fetcher owns the stream returned by loadResource and closes it here.
        data.close();
    }

    @Override
    public InputStream loadResource(AssetManager assetManager, String assetPath) throws IOException {
        // Throws IOException when no asset exists at the path.
        return assetManager.open(assetPath);
    }
}
