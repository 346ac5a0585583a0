/*
 * Marker interface with no members that extends the camera Quirk type.
 */
package camera.quirks2;

import androidx.camera.core.impl.Quirk;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface QuirkSubtype extends Quirk {
}
