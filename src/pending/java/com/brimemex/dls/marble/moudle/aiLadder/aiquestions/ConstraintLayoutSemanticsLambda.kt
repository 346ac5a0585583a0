package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

/**
 * 剧情弹窗：语义
 */
internal class ConstraintLayoutSemanticsLambda(
    private val measurer: p1_2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // All semantics for the layout come from the shared measurer.
        s2_2.m(receiver, measurer)
    }
}
