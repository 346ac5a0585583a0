package compose.recompose;

import androidx.compose.runtime.j1_2;
import androidx.compose.runtime.t3_2;

import app.annotation2.k_2;

/**
 * One callback for each kind of record change: addition, removal and update.
 */
@j1_2
public interface RecordListener {

  void onAdded(@k_2 t3_2 record);

  void onRemoved(@k_2 t3_2 record);

  void onUpdated(@k_2 t3_2 record);

}
