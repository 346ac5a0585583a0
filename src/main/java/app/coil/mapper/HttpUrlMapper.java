/*
 * Turns an OkHttp HttpUrl into its full string form through toString; the options argument is not
 * used.
 */
package app.coil.mapper;

import coil.request.Options;

import app.annotation2.NonNull;

import okhttp3.HttpUrl;

/** Converts data to [String]s through toString(). */
public final class HttpUrlMapper implements Mapper<HttpUrl, String> {
  @Override @NonNull
  public String map(@NonNull HttpUrl data,  @NonNull Options options) {
    return data.toString();
  }
}
