package app.coil.mapper;

import android.net.Uri;

import coil.request.Options;

import app.annotation2.NonNull;

/** Converts instances of [String] to [Uri]s. */
public final class StringUriMapper implements Mapper<String, Uri> {
  @Override @NonNull
  public Uri map(@NonNull String data, @NonNull Options options) {
    // Uri.parse does not validate, so malformed text still returns a Uri rather than throwing.
    return Uri.parse(data);
  }
}
