package logger;

import androidx.annotation.Nullable;

/**
 * One destination of the composite logger: it says whether it takes a message of a priority and
 * tag, and receives the messages it takes.
 */
public interface LogAdapter {

    boolean isLoggable();

    /**
     * The size of what this destination holds (for example bytes written).
     */
    long getSize();

    boolean shouldLog(int priority, @Nullable String tag);

    void append(int priority, @Nullable String tag, @Nullable String message);
}
