/*
 * Empty marker interface, limited by @RestrictTo to the library group.
 */
package camera.compat;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CompatMarker {
}
