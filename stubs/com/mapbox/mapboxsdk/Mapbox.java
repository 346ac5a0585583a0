/*
 * Stand-in for MapLibre's Mapbox entry point (the map SDK's renderer is native code that only Android devices carry):
 * getInstance starts the SDK with the application context, which a MapView needs before it is made.
 */
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static Mapbox instance;

    private final Context context;

    private Mapbox(Context context) {
        this.context = context;
    }

    public static synchronized Mapbox getInstance(Context context) {
        if (instance == null) {
            instance = new Mapbox(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized boolean hasInstance() {
        return instance != null;
    }
}
