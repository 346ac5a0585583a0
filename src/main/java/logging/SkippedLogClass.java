package logging;

import android.util.Log;

/**
 * Logs an exception that the caller catches and goes on from.
 */
public final class SkippedLogClass {
    private static final String TAG = "SkippedLogClass";

    private SkippedLogClass() {
    }

    public static void logException(Throwable e) {
        Log.w(TAG, e);
    }
}
