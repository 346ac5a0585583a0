package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

/**
 * Forwards the semantics receiver, together with the measurer, to s2_2.m.
 */
class ConstraintLayoutSemanticsBlock(private val measurer: p1_2) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        s2_2.m(semantics, this.measurer)
    }
}
