/*
 * Counts events in memory only and reports over-limit once 100000 increments have happened since
 * the last reset; the count starts again from zero with each process.
 */
package com.wellevia.dfga.sdk.app.manager.store;

/**
 * 事件数量上限熔断器
 *
 */
public class EventCountLimiter {
    private static int count;

    public static synchronized void increment() {
        count++;
    }

    /**
     * 是否达到阈值
     */
    public synchronized static boolean isOverLimit() {
        return count >= 100000;

    }

    /**
     * 重置计数器
     */
    public static synchronized void reset() {
        count = 0;
    }
}
