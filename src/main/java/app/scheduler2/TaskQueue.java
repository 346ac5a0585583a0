/*
 * Lock-free queue of Task2 items, built with its single-consumer flag false.
 */
package app.scheduler2;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

public final class TaskQueue extends LockFreeTaskQueue<Task2> {
    public TaskQueue() {
        super(false);
    }
}
