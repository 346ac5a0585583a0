package com.wellevia.push.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push SDK's background thread for network and vendor calls.
 */
public final class ThreadUtil {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "WPPush");
        t.setDaemon(true);
        return t;
    });

    private ThreadUtil() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
