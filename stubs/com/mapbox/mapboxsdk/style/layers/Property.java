/*
 * Stand-in for MapLibre's Property: the values of layer properties that the app sets.
 */
package com.mapbox.mapboxsdk.style.layers;

public final class Property {

    public static final String VISIBLE = "visible";
    public static final String NONE = "none";
    public static final String ICON_ANCHOR_CENTER = "center";
    public static final String ICON_ANCHOR_BOTTOM_LEFT = "bottom-left";
    public static final String LINE_CAP_ROUND = "round";
    public static final String TEXT_JUSTIFY_CENTER = "center";

    private Property() {
    }
}
