/*
 * Fixed build flags: a release build type, debugging off, and a module name.
 */
package app.buildinfo;

public final class AppBuildInfo {

  public static final boolean DEBUG = false;
  public static final String MODULE_NAME = "me.dkzwm.widget.srl.ext.twolevel";
  public static final String BUILD_TYPE = "release";

}
