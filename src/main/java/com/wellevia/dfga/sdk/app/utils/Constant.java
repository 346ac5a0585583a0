package com.wellevia.dfga.sdk.app.utils;

/**
 * The analytics SDK's fixed values.
 */
public final class Constant {
    /** The SDK's version, sent with every event and error report. */
    public static final int version = 30100;
    /** The task id of the app's own tracked events. */
    public static final int EVENT_TASK_ID = 0;
    /** The tracking id used when loading the init config. */
    public static final int DEFAULT_TRACKING_ID = 0;

    private Constant() {
    }
}
