/*
 * Empty marker interface whose use is restricted to its own library.
 */
package app.camera.impl;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface CameraInternalApi {
}
