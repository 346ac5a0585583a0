/*
 * Base for schedulable tasks: a Runnable that carries its submission time and whether it is
 * non-blocking.
 */
package app.scheduler2;

import kotlin.jvm.JvmField;

public abstract class Task2 implements Runnable {
    @JvmField
    public long submissionTime;

    @JvmField
    public boolean nonBlocking;     // task非阻塞

    /**
     * Both fields stay public and mutable after construction.
     */
    public Task2(long submissionTime, boolean nonBlocking) {
        this.submissionTime = submissionTime;
        this.nonBlocking = nonBlocking;
    }

    // 默认任务支持阻塞
    public Task2() {
        this(0L, false);
    }
}
