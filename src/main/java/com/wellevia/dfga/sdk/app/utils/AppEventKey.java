package com.wellevia.dfga.sdk.app.utils;

/**
 * Names of the SDK's own event parameters.
 */
public final class AppEventKey {
    /** Set on events that came from a web page. */
    public static final String FROM_H5 = "$from_h5";
    public static final String PROJECT_NAME = "$project_name";
    public static final String EVENT_NAME = "$event_name";

    private AppEventKey() {
    }
}
