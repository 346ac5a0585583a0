/*
 * Runs SDK background tasks on a primary pool of one core thread that can grow to 20, with no
 * queue. A task that arrives when all 20 threads are busy is rejected to FallbackRejectionHandler,
 * which creates a shared second pool on first use and submits the task there. If that pool's queue
 * is also full, RejectedLogHandler logs the task and it is dropped.
 */
package com.wellevia.dfga.sdk.app.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池工具类
 *
 */
public class ThreadPoolUtil {

    //核心线程池数量，表示能够同时执行的任务数量.
    private static final int CORE_POOL_SIZE = 1;

    //最大线程池数量，表示线程池能够容纳同时执行的最大任务数，必须大于或等于1.如果与corePoolSize相等则是固定大小
    private static final int MAXIMUM_POOL_SIZE = 20;

    //存活时间.表示最大线程池中等待任务的存活时间
    private static final long KEEP_ALIVE_TIME   = 30L;

    //时间单位
    private static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;

    // 阻塞队列
    private static final BlockingQueue<Runnable> QUEUE = new SynchronousQueue<>();

    //线程池创建工厂
    private static final CoreThreadFactory THREAD_FACTORY = new ThreadPoolUtil.CoreThreadFactory();

    // 饱和策略
    private static final FallbackRejectionHandler REJECTED_EXECUTION_HANDLER = new ThreadPoolUtil.FallbackRejectionHandler();

    /**
     * Holds the fallback pool; volatile so the double-checked creation below publishes it fully to
     * other threads. setPool lets a caller install its own pool, which the handler then uses
     * instead of creating one.
     */
    private static volatile ThreadPoolExecutor pool;

    public static ThreadPoolExecutor getPool() {
        return pool;
    }

    public static ThreadPoolExecutor setPool(ThreadPoolExecutor pool) {
        return ThreadPoolUtil.pool = pool;
    }

    /**
     * Declared after the queue, factory and handler fields, so static initialization has already
     * set them; declared above them, it would receive nulls and class loading would fail. Threads
     * beyond the single core thread end after 30 idle seconds.
     */
    private static final Executor executor = new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, TIME_UNIT, QUEUE, THREAD_FACTORY, REJECTED_EXECUTION_HANDLER);


    public static void execute3(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Numbers threads from 1 as AppDfgaThread_N.
     */
    public static class CoreThreadFactory implements ThreadFactory {
        private AtomicInteger mCount = new AtomicInteger(1);

        private CoreThreadFactory() {}

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AppDfgaThread_" + mCount.getAndIncrement());
        }
    }

    public static class FallbackRejectionHandler implements RejectedExecutionHandler {
        private FallbackRejectionHandler() {}

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // Double-checked locking creates the fallback pool once, even if several rejections
            // race here.
            if (ThreadPoolUtil.getPool() == null) {
                synchronized (ThreadPoolUtil.FallbackRejectionHandler.class) {
                    if (ThreadPoolUtil.getPool() == null) {
                        // Five fixed threads with room for 1024 queued tasks; core threads may
                        // time out, so the pool holds no threads after 10 idle seconds.
                        ThreadPoolExecutor fallbackPool = new ThreadPoolExecutor(5,
                                5, 10L, TimeUnit.SECONDS,
                                new LinkedBlockingQueue<>(1024),
                                new ThreadPoolUtil.FallbackThreadFactory(),
                                new ThreadPoolUtil.RejectedLogHandler());
                        ThreadPoolUtil.setPool(fallbackPool);
                        ThreadPoolUtil.getPool().allowCoreThreadTimeOut(true);
                    }
                }
            }
            ThreadPoolUtil.getPool().execute(r);
        }
    }

    public static class FallbackThreadFactory implements ThreadFactory {

        private AtomicInteger threadId = new AtomicInteger(1);

        private FallbackThreadFactory() {}

        @Override
        public Thread newThread(Runnable runnable) {
            // Uses the same name prefix with its own counter, so thread names from the two pools
            // can repeat.
            return new Thread(runnable, "AppDfgaThread_".concat("").concat(String.valueOf(threadId.getAndIncrement())));
        }
    }

    public static class RejectedLogHandler implements RejectedExecutionHandler {
        private RejectedLogHandler() {}

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // A task that reaches here is logged and not run.
            Logger2.logError("ThreadPoolUtil--Task " + r.toString() +
                    " rejected from " + executor.toString());
        }
    }
}
