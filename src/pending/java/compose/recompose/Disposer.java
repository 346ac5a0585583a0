/*
 * Single-method contract for releasing something through dispose.
 */
package compose.recompose;

import androidx.compose.runtime.j1_2;

@j1_2
public interface Disposer {
  void dispose();
}
