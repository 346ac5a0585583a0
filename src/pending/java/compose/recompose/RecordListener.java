/*
 * Callback contract that is told when a t3_2 record is added, removed or updated.
 */
package compose.recompose;

import androidx.compose.runtime.j1_2;
import androidx.compose.runtime.t3_2;

import org.jetbrains.annotations.NotNull;

@j1_2
public interface RecordListener {

  void onAdded(@NotNull t3_2 record);

  void onRemoved(@NotNull t3_2 record);

  void onUpdated(@NotNull t3_2 record);

}
