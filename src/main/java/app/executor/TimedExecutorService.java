/*
 * Adds to TaskExecutor an execute overload that takes a long delay, plus submit methods that
 * return a Future. ZERO_DELAY is 0 and MAX_DELAY is Long.MAX_VALUE.
 */
package app.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface TimedExecutorService extends TaskExecutor {
    public static final long ZERO_DELAY = 0L;
    public static final long MAX_DELAY = Long.MAX_VALUE;

    void execute(Runnable runnable, long delayed);
    
    <T> Future<T> submit(Callable<T> task);

    Future<?> submit(Runnable task);
}
