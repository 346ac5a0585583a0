/*
 * Turns a Dp state into a leftward pixel offset, reading the state on each call; for example 8 dp
 * at density 2 gives x = -16, and y is always 0.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

private class OffsetProvider(
    private val offsetState: State<Dp>
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(
            x = -with(density) { offsetState.value.toPx() }.toInt(),
            y = 0,
        )
    }
}
