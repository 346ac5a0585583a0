package camera.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Holds the quirks created by {@link QuirkFactory}.
 */
@RequiresApi(21)
public class QuirkRegistry {
    /**
     * Built once when the class loads, from the checks run at that moment; the set does not change
     * afterwards.
     */
    @NonNull
    public static final Quirks registry =
            new Quirks(QuirkFactory.createQuirks());

    /**
     * Looks up a quirk of the given class.
     *
     * @param quirkClass the quirk class
     * @param <T> the type of quirk
     */
    @Nullable
    public static <T extends Quirk> T get(@NonNull Class<T> quirkClass) {
        // Returns null when no quirk of that class was registered.
        return registry.get(quirkClass);
    }

    /** Gets all the quirks. */
    @NonNull
    public static Quirks getRegistry() {
        return registry;
    }

    /**
     * Looks up the quirks of the given type.
     *
     * @param quirkClass the quirk class
     * @param <T>        the type of quirk
     */
    @NonNull
    public static <T extends Quirk> List<T> getAll(
            @NonNull Class<T> quirkClass) {
        // Returns an empty list, not null, when none match.
        return registry.getAll(quirkClass);
    }
}
