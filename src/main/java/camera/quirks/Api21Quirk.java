package camera.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import androidx.annotation.RequiresApi;

/**
 * Quirk that applies on API level 21 only.
 */
@RequiresApi(21)
public class Api21Quirk implements Quirk {
    /** Returns true if the device is on Android SDK 21. */
    public static boolean isApplicable() {
        // Exact match only: SDK 22 and later are excluded, unlike LegacyApiQuirk.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }
}
