/*
 * Caches values made by a loader, keyed by a mapped form of the caller's key, so concurrent
 * callers for one mapped key share one load. Each slot in the map holds either a FutureTask for a
 * load that is pending or the finished value. get reads the slot and passes a missing or pending
 * entry to loadValue. loadValue uses putIfAbsent to pick one thread to run the loader, lets other
 * threads wait on the same future, and swaps the future for the plain value once the load
 * succeeds.
 */
package app.cache;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class LoadingCache<K, KK, V> {

    public final ConcurrentMap<KK, Object> values;
    public final Converter<K, V> loader;
    public final Converter<K, KK> keyMapper;


    /**
     * Returns its input unchanged, so a cache built with it as keyMapper keys entries by the
     * caller's key itself.
     */
    public static final Converter IDENTITY = new Converter<Object, Object>() {
        @Override
        public Object apply(Object input) {
            return input;
        }
    };

    public LoadingCache(Converter<K, KK> keyMapper, Converter<K, V> loader) {
        this.keyMapper = keyMapper;
        this.loader = loader;
        values = new ConcurrentHashMap<>();
    }

    /**
     * Hands out the one shared IDENTITY instance, cast to the caller's type, rather than creating
     * a converter per call.
     */
    public static <K> Converter<K, K> identity() {
        return IDENTITY;
    }

    /**
     * rawFuture is what get found in the slot, either null or a FutureTask; a non-null future is
     * only waited on here and never run by this thread.
     */
    public V loadValue(final K key, KK mappedKey, Object rawFuture) {
        boolean iStartedIt = false;

        FutureTask<V> future;

        if (rawFuture != null) {
            future = (FutureTask<V>) rawFuture;
        } else {
            future = new FutureTask<>(new Callable<V>() {
                @Override
                public V call() throws Exception {
                    return loader.apply(key);
                }
            });

            // putIfAbsent settles the race for a missing key. Suppose two threads ask for the same
            // key: the first gets null back and runs the loader, and the second gets the first
            // thread's FutureTask and waits on it. A result that is neither null nor a FutureTask
            // is a value stored after get's read, and it is returned at once.
            rawFuture = values.putIfAbsent(mappedKey, future);
            if (rawFuture == null) {
                // The loader runs on the calling thread and finishes before get is reached, while
                // other threads block in their own get on this same future.
                future.run();
                iStartedIt = true;
            } else if (rawFuture instanceof FutureTask) {
                future = (FutureTask<V>) rawFuture;
            } else {
                return (V) rawFuture;
            }
        }

        V ret;
        try {
            // If the loader fails, the failed future is taken out of the map, so a later get for
            // that key loads it again.
            ret = future.get();
        } catch (InterruptedException e) {
            throw new IllegalStateException("Interrupted while loading cache item", e);
        } catch (ExecutionException e) {
            // The two-argument remove clears the slot only if it still holds this failed future,
            // so an entry stored since then is left in place.
            values.remove(mappedKey, future);
            Throwable ex = e.getCause();
            if (ex instanceof RuntimeException)
                throw (RuntimeException) ex;
            else
                throw new IllegalStateException("Unable to load cache item",
                        ex);
        }

        if (iStartedIt) { // if it's already present, don't override
            // Instructs us to put the value+key into its actual location for
            // future use

            values.put(mappedKey, ret);
        }

        return ret;
    }

    /**
     * Runs the key through keyMapper on every call, so two keys that map to the same value share
     * one slot.
     */
    public V get(K key) {
        KK mappedKey = keyMapper.apply(key);

        Object cached = values.get(mappedKey);

        if (cached == null || cached instanceof FutureTask) {
            return loadValue(key, mappedKey, cached);
        }

        return (V) cached;
    }
}
