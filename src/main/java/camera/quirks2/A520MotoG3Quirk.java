/*
 * Marks devices whose Build.MODEL, upper-cased with Locale.US, is one of two listed models; for
 * example "sm-a520w" matches.
 */
package camera.quirks2;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import androidx.annotation.RequiresApi;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

@RequiresApi(21)
public class A520MotoG3Quirk implements Quirk {
    public static final Set<String> AFFECTED_MODELS = new HashSet<>(
            Arrays.asList(
                    "SM-A520W",
                    "MOTOG3"
            ));
    public static boolean isAffectedModel() {
        // Upper-casing with Locale.US makes the match independent of the device language.
        return AFFECTED_MODELS.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
