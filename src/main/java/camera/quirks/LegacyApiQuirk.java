package camera.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import androidx.annotation.RequiresApi;

/**
 * Quirk that applies on API level 22 and below.
 */
@RequiresApi(21)
public class LegacyApiQuirk implements Quirk {
    /**
     * True on SDK 22 and below; with the API 21 minimum, that means 21 and 22.
     */
    public static boolean isApplicable() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }
}
