/*
 * Reads the Dp from state on each call, converts it to pixels with the given density, truncates
 * and negates it. For example, 20 dp at density 2 gives an offset of x = -40, y = 0.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

// 按状态中的 Dp 值向左偏移
class ScrollOffsetProvider(private val state: State<Dp>) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(-density.run { this@ScrollOffsetProvider.state.value.toPx() }.toInt(), 0)
    }
}
