package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/**
 * A {@link ModelLoader} that translates Uris (as supported by
 * {@link MediaStoreUtil#isMediaStoreVideoUri(Uri)}) into thumbnail streams when the requested
 * size is a thumbnail size and the frame option is -1.
 */
public class MediaStoreUriLoader implements ModelLoader<Uri, InputStream> {
  public final Context context;

  public MediaStoreUriLoader(Context context) {
    // Only the application context is kept, so the loader does not hold on to the context it was
    // given.
    this.context = context.getApplicationContext();
  }

  @Nullable
  @Override
  public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height,
                                             @NonNull Options options) {
    // Both conditions must hold: a thumbnail size and a frame option of -1. Otherwise no load is
    // built.
    if (!MediaStoreUtil.isThumbnailSize(width, height) || !isThumbnailRequest(options)) {
      return null;
    }

    // The key is the Uri alone, so it does not vary with size or frame.
    ObjectKey sourceKey = new ObjectKey(model);
    DataFetcher<InputStream> streamFetcher = ThumbFetcher.buildVideoFetcher(context,
            model);
    return new LoadData<>(sourceKey, streamFetcher);
  }

  // Only loads whose frame option is set to exactly -1 are handled.
  public final boolean isThumbnailRequest(Options options) {
    // The null check must come first, because comparing a null Long with -1 unboxes it and throws
    // NullPointerException.
    Long frameTimeUs = options.get(VideoDecoder.TARGET_FRAME);
    return frameTimeUs != null && frameTimeUs == -1;
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    // Only media store video Uris are claimed, and the size and frame checks happen in
    // buildLoadData.
    return MediaStoreUtil.isMediaStoreVideoUri(model);
  }

  /**
   * Factory for making {@link MediaStoreUriLoader} instances.
   */
  public static class MediaStoreUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

    public final Context context;

    public MediaStoreUriLoaderFactory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new MediaStoreUriLoader(context);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
