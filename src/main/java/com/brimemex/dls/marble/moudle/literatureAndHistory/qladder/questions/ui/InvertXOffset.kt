package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

object InvertXOffset : (Constraints) -> IntOffset {
    /**
     * The x offset is the negative max width. For example, a max width of 360 gives IntOffset(-360,
     * 0).
     */
    override fun invoke(cs: Constraints): IntOffset = IntOffset(-cs.maxWidth, 0)
}
