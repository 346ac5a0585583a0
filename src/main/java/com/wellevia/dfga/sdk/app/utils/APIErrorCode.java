package com.wellevia.dfga.sdk.app.utils;

/**
 * The results of the SDK's event calls: 0 is accepted, negative values tell why not.
 */
public final class APIErrorCode {
    public static final int API_OK = 0;
    public static final int INTERNAL_ERROR = -1;
    public static final int PARAMS_IS_NULL = -2;
    public static final int INVALID_KEY_PREFIX = -3;
    public static final int INVALID_VALUE_PREFIX = -4;
    public static final int INVALID_VALUE_TYPE = -5;
    public static final int KEY_IS_TOO_LONG = -6;
    public static final int NOT_INIT = -7;
    public static final int DATA_COLLECT_DISABLED = -8;

    private APIErrorCode() {
    }
}
