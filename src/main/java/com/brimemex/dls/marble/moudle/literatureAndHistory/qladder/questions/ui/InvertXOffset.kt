package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

object InvertXOffset : (Constraints) -> IntOffset {
    /**
     * The y offset is the negative max width. For example, a max width of 360 gives IntOffset(0,
     * -360).
     */
    override fun invoke(cs: Constraints): IntOffset = IntOffset(0, -cs.maxWidth)
}
