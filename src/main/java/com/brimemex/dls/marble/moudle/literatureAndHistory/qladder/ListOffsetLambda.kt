/*
 * Turns a Dp held in state into a horizontal pixel offset for the given density, with no vertical
 * shift.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

class ListOffsetLambda(
    private val `$state`: MutableState<Dp>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(density.run {
            // The state is read on each call, so the offset follows later changes; 10 dp at
            // density 2.75 gives 27.5 px, which truncates to 27.
            `$state`.value.toPx()
        }.toInt(), 0)
    }
}
