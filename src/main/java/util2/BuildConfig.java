package util2;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.brimemex.framework.base";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 202;
    public static final String VERSION_NAME = "1.3.3.1.1";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.brimemex.framework.base";
}
