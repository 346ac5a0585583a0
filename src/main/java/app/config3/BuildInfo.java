/*
 * Holds compile-time build flags for a release build with debugging turned off, and a widget
 * identifier string.
 */
package app.config3;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String HORIZONTAL_WIDGET_ID = "me.dkzwm.widget.srl.ext.horizontal";
}
