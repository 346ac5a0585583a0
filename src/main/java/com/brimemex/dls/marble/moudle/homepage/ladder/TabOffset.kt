/*
 * Turns the current Dp state into a horizontal pixel offset with zero vertical shift, and reads
 * the state again on every call.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

class TabOffset(
  val offsetState: State<Dp>
) : (Density) -> IntOffset {
  /**
   * Example: 12 dp at density 2.5 is 30.0 px, and toInt gives IntOffset(30, 0); toInt cuts
   * fractions toward zero, so 30.9 px becomes 30.
   */
  fun computeOffset(density: Density): IntOffset = IntOffset(density.run { offsetState.value.toPx() }.toInt(), 0)

  override fun invoke(density: Density): IntOffset = computeOffset(density)
}
