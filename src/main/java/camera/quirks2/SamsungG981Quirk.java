/*
 * Identifies one device by its exact brand and model pair and reports a fixed priority of 1.
 */
package camera.quirks2;

import android.os.Build;
import android.util.Pair;

import androidx.camera.core.impl.Quirk;

import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Quirk used to identify Samsung G981U1 device
 */
@RequiresApi(21)
public class SamsungG981Quirk implements Quirk {
    public static final Set<Pair<String, String>> QUIRK_DEVICES = new HashSet<>(
            Collections.singletonList(
                    Pair.create("SAMSUNG", "SM-G981U1")));

    /**
     * Both values are upper-cased with Locale.US, and Pair equality compares both parts. So brand
     * "samsung" with model "sm-g981u1" matches, but the same model under another brand does not.
     */
    public static boolean isQuirkDevice() {
        String brand = Build.BRAND.toUpperCase(Locale.US);
        String model = Build.MODEL.toUpperCase(Locale.US);
        return QUIRK_DEVICES.contains(Pair.create(brand, model));
    }

    public int getPriority() {
        return 1;
    }

}
