package app.config2;

public final class BuildConfig {

    /**
     * Whether we are in debug mode
     */
    public static final boolean IS_DEBUG = false;
    /**
     * Library package name
     */
    public static final String LIBRARY_PACKAGE = "me.dkzwm.widget.srl.ext.dynamicrebound";
    /**
     * Build Type
     */
    public static final String BUILD_TYPE = "release";
}
