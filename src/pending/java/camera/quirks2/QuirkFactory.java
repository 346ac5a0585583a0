/*
 * Builds a new list of quirks for the running device on each call. It tests each quirk's static
 * check in a fixed order and adds a new instance when the check passes. The list order follows the
 * order of the checks, and AlwaysTrueQuirk is added every time, so the result is never empty.
 */
package camera.quirks2;

import androidx.camera.core.impl.Quirk;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory class that contains a list of all enabled device quirks.
 */
@RequiresApi(21)
public class QuirkFactory {

    /**
     * Lists all device quirks.
     */
    @NonNull
    public static List<Quirk> createQuirks() {
        List<Quirk> quirks = new ArrayList<>();

        if (DeviceQuirk.isAffectedDevice()) {
            quirks.add(new DeviceQuirk());
        }
        if (AlwaysTrueQuirk.isAlwaysEnabled()) {
            quirks.add(new AlwaysTrueQuirk());
        }
        if (SamsungG981Quirk.isQuirkDevice()) {
            quirks.add(new SamsungG981Quirk());
        }
        if (A520MotoG3Quirk.isAffectedModel()) {
            quirks.add(new A520MotoG3Quirk());
        }
        if (ModelQuirk.isAffectedModel()) {
            quirks.add(new ModelQuirk());
        }
        if (JpegMarkerQuirk.isAffected()) {
            quirks.add(new JpegMarkerQuirk());
        }

        return quirks;
    }
}
