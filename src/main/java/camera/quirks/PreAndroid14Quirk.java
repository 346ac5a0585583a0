/*
 * Reports whether the running device's SDK level is below 34; for example, SDK 33 matches and SDK
 * 34 does not.
 */
package camera.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import androidx.annotation.RequiresApi;

/**
 * Quirk for devices below SDK 34.
 */
@RequiresApi(21)
public class PreAndroid14Quirk implements Quirk {
    public static boolean isApplicable() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }
}
