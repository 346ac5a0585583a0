/*
 * Builds one Quirks collection when the class initializes and looks implementations up by class.
 */
package app.camera.impl;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class CameraImplProvider {

    @NonNull
    public static final Quirks implFactory;

    static {
        implFactory = new Quirks(CameraImplCandidates.listAvailableImpls());
    }

    @Nullable
    public static <T extends Quirk> T getInstance(@NonNull Class<T> implClass) {
        // Returns null when no implementation of that class was available at initialization.
        return implFactory.get(implClass);
    }

}
