/*
 * Gives a pixel offset that moves content down by animatedH's current value, truncated toward
 * zero, so 12.7 gives 12. It never shifts the content sideways.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class QItemOffsetLambda(
    private val animatedH: State<Float>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(x = 0, y = animatedH.value.toInt())
    }
}
