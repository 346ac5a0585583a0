/*
 * Singleton coroutine dispatcher backed by the scheduler, sized by the core and maximum pool
 * sizes, keep-alive time and name in TaskDefaults. Asking for parallelism at or above the core
 * size returns this dispatcher, or a named wrapper, rather than a limited view. Public close
 * always throws; shutdownInternal is the path that really closes the scheduler.
 */
package app.scheduler2;

import app.annotation2.NonNull;
import app.annotation2.Nullable;
import app.coroutines.ParallelismUtils;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends SchedulerCoroutineDispatcher {
    @NonNull
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public DefaultDispatcher() {
        super(TaskDefaults.CORE_POOL_SIZE, TaskDefaults.MAX_POOL_SIZE, TaskDefaults.IDLE_WORKER_KEEP_ALIVE_NS, TaskDefaults.DEFAULT_SCHEDULER_NAME);
    }

    @NonNull
    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, @Nullable String name) {
        ParallelismUtils.checkParallelism(parallelism);
        // The pool already runs that many tasks at once, so a limiting wrapper would add nothing.
        if (parallelism >= TaskDefaults.CORE_POOL_SIZE) return ParallelismUtils.namedOrThis(this, name);
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public void close() {
        // Refused because the instance is shared process-wide.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    // bypasses the overridden close() and closes the underlying scheduler
    public final void shutdownInternal() {
        super.close();
    }

    @NonNull
    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
