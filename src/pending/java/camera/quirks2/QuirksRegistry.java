package camera.quirks2;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Registry for device quirks.
 */
@RequiresApi(21)
public class QuirksRegistry {

    /**
     * The factory runs once, when this class is initialized, so the quirk set reflects the device
     * at that moment.
     */
    @NonNull
    public static final Quirks QUIRKS = new Quirks(QuirkFactory.createQuirks());

    /**
     * retrieves a quirk that matches sub-type.
     *
     * @return returns Quirk instance else RETURNS NULL if such instance does not exist.
     */
    @Nullable
    public static <T extends Quirk> T getQuirk(@NonNull Class<T> clazz) {
        // Returns null when no enabled quirk matches clazz; callers must check before use.
        return QUIRKS.get(clazz);
    }

    /**
     * Retrieves all Quirks that known to be enabled.
     *
     * @return interface which allows quirks/sub-type quirks retrieval.
     */
    @NonNull
    public static Quirks getQuirks() {
        return QUIRKS;
    }
}
