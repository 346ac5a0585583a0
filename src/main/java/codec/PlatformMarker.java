/*
 * An empty marker interface restricted to library scope; it declares no members.
 */
package codec;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface PlatformMarker {
}
