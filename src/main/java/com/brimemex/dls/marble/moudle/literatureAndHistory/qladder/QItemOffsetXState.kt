/*
 * Turns a Float State into a horizontal IntOffset on each call. toInt drops the fraction toward
 * zero, so -3.7 gives x -3.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class QItemOffsetXState(private val state: State<Float>): (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(state.value.toInt(), 0)
    }
}
