/*
 * Declares a quirk that makes its decision through shouldApply, given an i0_2 and a
 * CallbackHolder, and reports support through isSupported.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.i0_2;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import camera.CallbackHolder;

@RequiresApi(21)
public interface CaptureRequestQuirk extends Quirk {
    boolean shouldApply(@NonNull i0_2 cameraInfo,
            @NonNull CallbackHolder sharedCameraIds);

    boolean isSupported();
}
