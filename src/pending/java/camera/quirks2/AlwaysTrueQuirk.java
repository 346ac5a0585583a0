package camera.quirks2;

import androidx.camera.core.impl.Quirk;

import d.x0_2;

/**
 * QuirkFactory adds this on every device, since its check returns true.
 */
@x0_2(21)
public class AlwaysTrueQuirk implements Quirk {

    /**
     * @return returns true by default
     */
    public static boolean isAlwaysEnabled() {
        return true;
    }
}
