/*
 * Maps a Dp state to a horizontal IntOffset in pixels, with y fixed at zero.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

class OffsetLambda(
    private val state: State<Dp>,
) : (Density) -> IntOffset {
    private fun calculateOffset(density: Density): IntOffset =
        IntOffset(
            density.run {
                // Reads state at each call; toInt truncates, so 10.3.dp at density 2.5 gives 25
                // px.
                state.value.toPx()
            }.toInt(),
            0,
        )

    override fun invoke(density: Density): IntOffset = calculateOffset(density)
}
