package camera.quirks2;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import d.o0_2;
import d.q0_2;
import d.x0_2;

/**
 * Registry for device quirks.
 */
@x0_2(21)
public class QuirksRegistry {

    /**
     * The factory runs once, when this class is initialized, so the quirk set reflects the device
     * at that moment.
     */
    @o0_2
    public static final Quirks QUIRKS = new Quirks(QuirkFactory.createQuirks());

    /**
     * retrieves a quirk that matches sub-type.
     *
     * @return returns Quirk instance else RETURNS NULL if such instance does not exist.
     */
    @q0_2
    public static <T extends Quirk> T getQuirk(@o0_2 Class<T> clazz) {
        // Returns null when no enabled quirk matches clazz; callers must check before use.
        return QUIRKS.get(clazz);
    }

    /**
     * Retrieves all Quirks that known to be enabled.
     *
     * @return interface which allows quirks/sub-type quirks retrieval.
     */
    @o0_2
    public static Quirks getQuirks() {
        return QUIRKS;
    }
}
