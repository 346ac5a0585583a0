/*
 * Constants for the task scheduler, plus a helper that maps a task's nonBlocking flag to a mode
 * value.
 */
package app.scheduler2;

import app.annotation2.NonNull;

public final class SchedulerConstants {
    public static final long NONE = -1L;
    public static final long CLOSED = -2L;
    public static final int MAX_INDEX = 127;
    public static final int MAX_SPIN_CYCLES = 7;
    public static final int MAX_BUFFER_SIZE = 128;
    public static final int PARKED = 3;
    public static final int WORKING = 2;
    public static final int CPU_ACQUIRED = 1;

    // mode flag derived from the task's blocking flag
    public static final int modeOf(@NonNull Task2 task) {
        return task.nonBlocking ? CPU_ACQUIRED : WORKING;
    }
}
