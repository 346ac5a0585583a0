// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic;

import android.os.Build;

public class TCICConstants {
    public static final String BUILD_BRAND = Build.BRAND;
    public static final String BUILD_MODEL = Build.MODEL;
    /** Where the whiteboard cache keeps its config and resources, under the cache folder. */
    public static final String CACHE_CONFIG_PATH = "tcic/config";
    public static final String CACHE_RESOURCE_PATH = "tcic/resource";
}
