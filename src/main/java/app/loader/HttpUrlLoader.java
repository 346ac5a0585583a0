package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A {@link ModelLoader} for translating urls into remote data sources that can be used with other
 * {@link ModelLoader}s.
 */
public class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
  /**
   * An integer option holding the timeout passed to the {@link HttpUrlFetcher}.
   */
  public static final Option<Integer> TIMEOUT =
      Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

  /**
   * Stores each url against itself, so equal urls resolve to the first instance that was seen.
   */
  @Nullable
  public final ModelCache<GlideUrl, GlideUrl> modelCache;

  public HttpUrlLoader() {
    this(null);
  }

  public HttpUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                             @NonNull Options options) {
    // Reuse a cached url equal to the model, caching the model itself when none is stored yet.
    GlideUrl url = model;
    if (modelCache != null) {
      // Width and height are always 0, so the cache entry depends only on the url and not on the
      // requested size.
      url = modelCache.get(model, 0, 0);
      if (url == null) {
        modelCache.put(model, 0, 0, model);
        url = model;
      }
    }
    // When the option is not set, the value is its default, 2500.
    int timeout = options.get(TIMEOUT);
    return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
  }

  @Override
  public boolean handles(@NonNull GlideUrl model) {
    // Every GlideUrl is accepted, whatever its scheme.
    return true;
  }

  /**
   * Factory for loading {@link InputStream}s from Http urls.
   */
  public static class HttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
    /**
     * One cache of at most 500 entries is shared by every loader this factory builds.
     */
    public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new HttpUrlLoader(modelCache);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
