/*
 * Callback contract that is told when an a0_2 snapshot is applied and when scopes are invalidated,
 * passed as a map from each t3_2 to a set of objects.
 */
package compose.recompose;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.j1_2;
import androidx.compose.runtime.t3_2;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

@j1_2
public interface SnapshotObserver {

  void onApplied(@NotNull a0_2 appliedSnapshot);

  void onInvalidated(@NotNull a0_2 appliedSnapshot,
      @NotNull Map<t3_2, ? extends Set<? extends Object>> scopes);
}
