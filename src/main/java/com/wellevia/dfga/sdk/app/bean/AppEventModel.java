package com.wellevia.dfga.sdk.app.bean;

/**
 * A stored event as the event pipeline sees it: its key, the key it is counted and cached under,
 * its type and its timestamp.
 */
public interface AppEventModel {

    String getEventKey();

    /** The key the event is counted and cached under. */
    String buildKey();

    default String getKey() { return buildKey(); }

    String getType();

    String getTimestamp();
}
