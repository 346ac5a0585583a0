/*
 * Empty marker interface that RestrictTo limits to use within its library.
 */
package app.font;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker {
}
