package app.loader;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * A base loader that turns a model into a url and delegates the load to a {@link GlideUrl} loader,
 * optionally caching the url built for each model in a {@link ModelCache}.
 *
 * @param <Model> The type of the model that will be translated into a url in
 *                                   {@link #getUrl(Object, int, int, Options)}.
 */
public abstract class BaseStreamLoader<Model> implements ModelLoader<Model, InputStream> {
  public final ModelLoader<GlideUrl, InputStream> loader;
  @Nullable
  public final ModelCache<Model, GlideUrl> modelCache;

  public BaseStreamLoader(ModelLoader<GlideUrl, InputStream> loader) {
    this(loader, null);
  }

  public BaseStreamLoader(ModelLoader<GlideUrl, InputStream> loader,
                          @Nullable ModelCache<Model, GlideUrl> modelCache) {
    this.loader = loader;
    this.modelCache = modelCache;
  }

  @Override
  @Nullable
  public LoadData<InputStream> buildLoadData(@NonNull Model model, int width, int height,
                                             @NonNull Options options) {
    // The cache is keyed by model plus width and height, so the same model requested at another
    // size builds and caches its own url.
    GlideUrl url = modelCache != null ? modelCache.get(model, width, height) : null;
    if (url == null) {
      String stringUrl = getUrl(model, width, height, options);
      // A null or empty url ends the load here: null is returned and nothing is put in the cache
      // for this model.
      if (TextUtils.isEmpty(stringUrl)) {
        return null;
      }
      // Headers are asked for only when the url is built, so a url taken from the cache keeps the
      // headers it was first built with.
      url = new GlideUrl(stringUrl, getHeaders(model, width, height, options));
      if (modelCache != null) {
        modelCache.put(model, width, height, url);
      }
    }
    // Alternate urls are computed on every call, even when the url came from the cache.
    List<String> alternateUrls = getAlternateUrls(model, width, height, options);
    LoadData<InputStream> result = loader.buildLoadData(url, width, height, options);

    // A null result from the delegate is returned as is, and with no alternates the delegate's
    // LoadData is returned unchanged.
    if (result == null || alternateUrls.isEmpty()) {
      return result;
    }
    // The rebuilt LoadData keeps the delegate's source key and fetcher and only adds the
    // alternates as extra keys.
    return new LoadData<>(result.sourceKey, toGlideUrls(alternateUrls), result.fetcher);
  }

  /**
   * Returns additional urls that are attached to the load as alternate keys. Empty by default.
   */
  public List<String> getAlternateUrls(Model model, int width, int height, Options options) {
    return Collections.emptyList();
  }

  /**
   * Returns the headers used for the url built from the given model.
   *
   * @param model   The model representing the image.
   * @param width   The requested width for the image.
   * @param height  The requested height for the image.
   * @param options The options for this particular load.
   * @return Headers to be used to load the image or {@link Headers#DEFAULT}.
   */
  @Nullable
  public Headers getHeaders(Model model, int width, int height, Options options) {
    return Headers.DEFAULT;
  }

  /**
   * Returns a url to use to load the image, or null or an empty string if no load should be
   * attempted.
   *
   * @param model   The model representing the image.
   * @param width   The requested width for the image.
   * @param height  The requested height for the image.
   * @param options The options for this particular load.
   */
  public abstract String getUrl(Model model, int width, int height, Options options);

  /**
   * Each string becomes a GlideUrl with no custom headers, and the result keeps the input order
   * and size.
   */
  public static List<Key> toGlideUrls(Collection<String> stringUrls) {
    List<Key> result = new ArrayList<>(stringUrls.size());
    for (String stringUrl : stringUrls) {
      result.add(new GlideUrl(stringUrl));
    }
    return result;
  }

}
