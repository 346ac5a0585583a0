package com.wellevia.dfga.sdk.app;

/**
 * Which events the analytics SDK records by itself: Auto also records page enter and leave
 * events from the activity lifecycle; None leaves page events to the app.
 */
public enum TrackEventMode {
    Auto,
    None
}
