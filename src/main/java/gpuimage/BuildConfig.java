package gpuimage;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "jp.co.cyberagent.android.gpuimage";
}
