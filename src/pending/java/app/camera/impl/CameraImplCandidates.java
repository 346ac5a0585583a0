/*
 * Lists the camera implementations that report themselves available, checking Camera2Impl first
 * and then Camera1Impl, each added as a Quirk.
 */
package app.camera.impl;

import androidx.camera.core.impl.Quirk;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(21)
public class CameraImplCandidates {

    @NonNull
    public static List<Quirk> listAvailableImpls() {

        List<Quirk> candidates = new ArrayList<>();

        // Camera2Impl
        if (Camera2Impl.isAvailable()) {
            candidates.add(new Camera2Impl());
        }

        // Camera1Impl
        if (Camera1Impl.isAvailable()) {
            candidates.add(new Camera1Impl());
        }

        // Empty when neither implementation is available.
        return candidates;

    }

}
