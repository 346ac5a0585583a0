package camera.quirks2;

import androidx.annotation.RestrictTo;

/**
 * An interface that only libraries can implement.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryOnlyMarker {
}
