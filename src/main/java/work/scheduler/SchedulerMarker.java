/*
 * Empty marker interface with no members, restricted to library-group use.
 */
package work.scheduler;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SchedulerMarker {
    // Marker interface.
}
