/*
 * Maps a drawable resource id, given as any Number, to an android.resource URI made from the
 * context's package name and the numeric id, or to null when the id does not resolve in that
 * context.
 */
package app.coil.mapper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import coil.request.Options;

import androidx.annotation.DrawableRes;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

/**
 * Converts [DrawableRes] ids to [Uri]s.
 */
public final class ResourceUriMapper implements Mapper {

  @Override
  public Object map(Object data, Options options) {
    // The raw Mapper type means data arrives as Object and is cast to Number here, so a
    // non-numeric input throws ClassCastException.
    return toUri(((Number) data).intValue(), options);
  }

  public final boolean resourceExists(@DrawableRes int data, Context options) {
    try{
      // getResourceEntryName throws NotFoundException for an unknown id, which is turned into
      // false.
      return options.getResources().getResourceEntryName(data) != null;
    }catch(Resources.NotFoundException ignored) {
      return false;
    }
  }

  @Nullable
  public Uri toUri(@DrawableRes int data, @NonNull Options options) {
    if (!resourceExists(data, options.getContext())) return null;
    return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
        +options.getContext().getPackageName() + "/" + data);
  }
}
