package com.wellevia.dfga.sdk.app.manager;

import com.wellevia.dfga.sdk.app.f.NamedThreadFactory;
import com.wellevia.dfga.sdk.app.manager.request.UploadRequest;
import com.wellevia.dfga.sdk.app.service.ServiceAction;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's alarms: after the given delay each action goes to the upload queue as a request.
 */
public final class StatusManager {
    private static final ScheduledExecutorService TIMER =
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Dfga-Alarm"));

    private StatusManager() {
    }

    public static void schedule(final ServiceAction action, long delayMillis) {
        TIMER.schedule(new Runnable() {
            @Override
            public void run() {
                UploadStrategyManager.getInstance().addRequest(new UploadRequest(action));
            }
        }, Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }

    /** Runs a database upkeep action after the delay. */
    public static void notifyAction(ServiceAction action, long delayMillis) {
        schedule(action, delayMillis);
    }
}
