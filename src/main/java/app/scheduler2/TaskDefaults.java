package app.scheduler2;

import app.annotation2.NonNull;

public final class TaskDefaults {
    private TaskDefaults() {
    }

    /** The name of a task's mode, as shown in its toString. */
    @NonNull
    public static String modeName(boolean nonBlocking) {
        return nonBlocking ? "Non-blocking" : "Blocking";
    }
}
