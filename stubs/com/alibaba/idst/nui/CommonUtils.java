// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui), which no registry serves: only the members this
// app calls. The native speech engine is not present here, so initializing it fails.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    /** The folder the engine's model files are copied to. */
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "asr_my").getAbsolutePath();
    }

    /** Copies the engine's model files out of the assets; the SDK's model assets are not bundled here. */
    public static boolean copyAssetsData(Context context) {
        return new File(getModelPath(context)).mkdirs();
    }
}
