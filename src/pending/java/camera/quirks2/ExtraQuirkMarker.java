package camera.quirks2;

import androidx.camera.core.impl.Quirk;

import d.x0_2;

/**
 * Adds no members to Quirk; serves only as a type for lookup.
 */
@x0_2(21)
public interface ExtraQuirkMarker extends Quirk {
}
