package app.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A Uri ModelLoader for "http" and "https" schemes that wraps the Uri in a {@link GlideUrl} and
 * uses a delegate loader of {@link GlideUrl} to provide the data for the url.
 */
public class UriHttpLoader implements ModelLoader<Uri, InputStream> {
  /**
   * Matching is exact and case-sensitive, so "HTTP" is not accepted.
   */
  public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(
    Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, InputStream> loader;

  public UriHttpLoader(ModelLoader<GlideUrl, InputStream> loader) {
    this.loader = loader;
  }

  @Override
  public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height,
                                             @NonNull Options options) {
    // The whole Uri string becomes the url, and the size and options pass through unchanged to the
    // delegate.
    return loader.buildLoadData(new GlideUrl(model.toString()), width, height, options);
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    // A Uri with no scheme has a null scheme, which is not in the set, so this returns false.
    return SUPPORTED_SCHEMES.contains(model.getScheme());
  }

  /**
   * Factory for loading {@link InputStream}s from http/https {@link Uri}s.
   */
  public static class UriHttpLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // The delegate is whatever loader is registered for GlideUrl to InputStream.
        return new UriHttpLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
