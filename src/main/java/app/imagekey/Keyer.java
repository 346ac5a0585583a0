/*
 * Contract for turning a value plus request Options into a nullable cache key.
 */
package app.imagekey;

import coil.request.Options;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

public interface Keyer<T> {
    @Nullable
    String key(@NonNull T data, @NonNull Options options);
}
