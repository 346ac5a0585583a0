package log;

import androidx.annotation.NonNull;

/**
 * Formats a debug message and hands it to {@link Logger2}; its frames are skipped when the caller
 * of a log line is looked up.
 */
public final class SkippedLogClass {
    private SkippedLogClass() {
    }

    public static void log(@NonNull String format, Object... args) {
        Logger2.debug(null, String.format(format, args));
    }
}
