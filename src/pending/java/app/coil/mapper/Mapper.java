package app.coil.mapper;

import coil.request.Options;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

/** Convert data of type [T] to type [V]. */
public interface Mapper<T, V> {

  /**
   * Return a new instance of type [V] using the given [data].
   *
   * @return A new instance of type [V] or null if the [data] cannot be handled by this mapper.
   */
  @Nullable V map(@NonNull T data, @NonNull Options options);
}
