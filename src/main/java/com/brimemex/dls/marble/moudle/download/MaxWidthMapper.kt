/*
 * Maps a size to an offset one full height downward, ignoring width; 300×120 gives (0, 120).
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * 偏移映射：横向为 0，纵向为自身高度
 */
object MaxWidthMapper : (IntSize) -> IntOffset {

    override fun invoke(self: IntSize): IntOffset {
        return IntOffset(
            x = 0,
            y = self.height
        )
    }
}
