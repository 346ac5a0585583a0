/*
 * Receives a work item's string id and its new WorkManager state, both non-null.
 */
package app.work;

import androidx.annotation.RestrictTo;
import androidx.work.WorkInfo;

import androidx.annotation.NonNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface StateListener {
    void onStateChanged(@NonNull String id, @NonNull WorkInfo.State state);
}
