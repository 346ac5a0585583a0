package com.wellevia.dfga.sdk.app;

/**
 * Where the app is served: mainland China (device ids from the phone makers' services) or abroad
 * (the advertising id).
 */
public enum AccessType {
    MAIN_LAND,
    OVERSEA
}
