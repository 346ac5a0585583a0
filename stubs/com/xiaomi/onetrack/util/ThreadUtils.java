// Stand-in for the Xiaomi OneTrack SDK utilities, which no registry serves: only the members this app calls.
package com.xiaomi.onetrack.util;

import android.os.Looper;

public class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
