package com.wellevia.dfga.sdk.app.utils;

/**
 * Names of the SDK's own event parameters.
 */
public final class AppEventKey {
    /** Set on events that came from a web page. */
    public static final String FROM_H5 = "$from_h5";
    public static final String DEVICE_ID = "$device_id";
    public static final String PROJECT_NAME = "$project_name";
    public static final String EVENT_NAME = "$event_name";
    /** Details of a failed request of the SDK. */
    public static final String REQUEST_URL = "request_url";
    public static final String RESPONSE_CODE = "response_code";
    public static final String RESPONSE_MESSAGE = "response_message";

    private AppEventKey() {
    }
}
