/*
 * Matches devices whose brand equals "Samsung" in any letter case, such as "samsung", and whose
 * SDK level is below 29.
 */
package camera.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import androidx.annotation.RequiresApi;

/**
 * Quirk indicating the samsung device below SDK 29.
 */
@RequiresApi(21)
public class SamsungPre29Quirk implements Quirk {

    public static boolean isApplicable() {
        return "Samsung".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
