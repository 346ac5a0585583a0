package app.coil.mapper;

import coil.request.Options;

import app.annotation2.NonNull;

import okhttp3.v_2;

/** Converts data to [String]s through toString(). */
public final class HttpUrlMapper implements Mapper<v_2, String> {
  @Override @NonNull
  public String map(@NonNull v_2 data,  @NonNull Options options) {
    // Options are ignored; the result is exactly data.toString().
    return data.toString();
  }
}
