/*
 * Adds submit variants that return Guava's ListenableFuture, so callers can attach callbacks
 * instead of blocking on get.
 */
package app.executor;

import java.util.concurrent.Callable;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableExecutorService extends TimedExecutorService {
    <T> ListenableFuture<T> submitListenable(Callable<T> callable);

    ListenableFuture<?> submitListenable(Runnable runnable);
}
