/*
 * Empty marker interface; the annotation limits its use to the same library group.
 */
package app.internal;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface RestrictedLibraryMarker {}
