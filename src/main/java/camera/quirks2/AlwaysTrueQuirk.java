/*
 * A quirk whose enable check returns true on every device, so any caller that tests it always adds
 * it.
 */
package camera.quirks2;

import androidx.camera.core.impl.Quirk;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class AlwaysTrueQuirk implements Quirk {

    /**
     * @return returns true by default
     */
    public static boolean isAlwaysEnabled() {
        return true;
    }
}
