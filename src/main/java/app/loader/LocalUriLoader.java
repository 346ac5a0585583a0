/*
 * Supplies media store image thumbnails as input streams. The factory hands its context to each
 * new loader, and handles() accepts only media store image uris. buildLoadData returns a load
 * keyed by the uri only when the requested size counts as a thumbnail size; otherwise it returns
 * null, so this loader offers no load for that request.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A ModelLoader that translates Uris (as supported by
 * {@link MediaStoreUtil#isMediaStoreImageUri(Uri)}) into thumbnail streams when the requested
 * size is a thumbnail size.
 */
public class LocalUriLoader implements ModelLoader<Uri, InputStream> {
  public final Context context;

  public LocalUriLoader(Context context) {
    // The application context is kept instead of the passed one, so the loader does not hold on to
    // a shorter-lived context such as an activity.
    this.context = context.getApplicationContext();
  }

  @Override
  public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height,
                                             @NonNull Options options) {
    // A size that is not a thumbnail size gives null, even for a uri that handles() accepted.
    if (!MediaStoreUtil.isThumbnailSize(width, height)) {
      return null;
    }

    DataFetcher<InputStream> streamFetcher = ThumbFetcher.buildImageFetcher(context, model);
    // The source key wraps the uri itself, so loads of equal uris share one key.
    return new LoadData<>(new ObjectKey(model), streamFetcher);
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    return MediaStoreUtil.isMediaStoreImageUri(model);
  }

  /**
   * Factory for making {@link LocalUriLoader} instances.
   */
  public static class LocalUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

    public final Context context;

    public LocalUriLoaderFactory(Context context) {
      // The factory stores the context as given; each loader it builds narrows it to the
      // application context.
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new LocalUriLoader(context);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
