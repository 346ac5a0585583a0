/*
 * Singleton dispatcher that owns no threads: each block it receives goes to the shared
 * DefaultDispatcher through dispatchWithContext with its first flag set to true. Requests for
 * parallelism at or above the maximum pool size return this dispatcher, or a named wrapper,
 * without a limit; smaller values go to the superclass.
 */
package app.scheduler2;

import app.annotation2.NonNull;
import app.annotation2.Nullable;
import app.coroutines.ParallelismUtils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.f2_2;

public final class DispatcherIO extends CoroutineDispatcher {
    @NonNull
    public static final DispatcherIO INSTANCE = new DispatcherIO();

    @NonNull
    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, @Nullable String name) {
        ParallelismUtils.checkParallelism(parallelism);
        // The maximum pool size is the ceiling for this dispatcher, so higher requests need no
        // limit.
        if (parallelism >= TaskDefaults.MAX_POOL_SIZE) return ParallelismUtils.namedOrThis(this, name);
        return super.limitedParallelism(parallelism, name);
    }


    @Override
    public void u1(@NonNull kotlin.coroutines.CoroutineContext context, @NonNull Runnable block) {
        // IO调度器任务交由默认调度器执行
        DefaultDispatcher.INSTANCE.dispatchWithContext(block, true, false);
    }

    @f2_2
    @Override
    public void v1(@NonNull kotlin.coroutines.CoroutineContext context, @NonNull Runnable runnable) {
        // Same hand-off as u1 except the last flag is true.
        DefaultDispatcher.INSTANCE.dispatchWithContext(runnable, true, true);
    }

    @NonNull
    @Override
    public String toString() {
        return "Dispatchers.IO";
    }
}
