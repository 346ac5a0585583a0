/*
 * Maps progress.value to a vertical-only IntOffset, truncating toward zero, so 12.8 becomes 12;
 * density is ignored.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class ProgressOffsetProvider(private val progress: State<Float>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(0, progress.value.toInt())
}
