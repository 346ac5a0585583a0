package camera.quirks2;

import androidx.camera.core.impl.Quirk;

import d.x0_2;

/**
 * Adds no members; lets quirks be retrieved by this sub-type.
 */
@x0_2(21)
public interface QuirkSubtype extends Quirk {
}
