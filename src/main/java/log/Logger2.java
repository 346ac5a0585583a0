/*
 * Static facade that forwards each logging call unchanged to one shared CompositeLogger, with
 * adapters registered on that same delegate.
 */
package log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.CompositeLogger;

import logger.LogAdapter;

public class Logger2 {

    /**
     * The field is public and non-final, so it can be swapped. Calls made after a swap go to the
     * new instance, and adapters added to the old one do not carry over.
     */
    public static CompositeLogger delegate = new CompositeLogger();

    public static void addAdapter(@NonNull LogAdapter appender) {
        delegate.addAppender(appender);
    }

    public static void clear() {
        delegate.clear();
    }

    public static boolean isLoggingEnabled() {
        return delegate.isLoggable();
    }

    public static void debug(@Nullable String tag, @NonNull String msg) {
        delegate.d(tag, msg);
    }

    public static void error(@Nullable String tag, @NonNull String msg) {
        delegate.e(tag, msg);
    }

    public static void errorWithThrowable(@Nullable String tag, @NonNull String msg, @Nullable Throwable thr) {
        delegate.e(tag, msg, thr);
    }

    public static long getTimeMillis() {
        return delegate.getSize();
    }

    public static void info(@Nullable String tag, @NonNull String msg) {
        delegate.i(tag, msg);
    }

    /**
     * Generic entry that takes the priority explicitly; the named methods instead pick their level
     * through the delegate's d, e, i, v and w calls.
     */
    public static void log(int priority, @Nullable String tag, @NonNull String msg, @Nullable Throwable thr) {
        delegate.log(priority, tag, msg, thr);
    }

    public static void verbose(@Nullable String tag, @NonNull String msg) {
        delegate.v(tag, msg);
    }

    public static void warn(@Nullable String tag, @NonNull String msg) {
        delegate.w(tag, msg);
    }
}
