/*
 * Declares offerFuture, which takes a non-null FutureFunction and returns a boolean.
 */
package nl.norsarel.kovenant.jvm;

import app.annotation2.NonNull;

public interface FutureHandler {
	<V> boolean offerFuture(@NonNull FutureFunction<V> future);
}
