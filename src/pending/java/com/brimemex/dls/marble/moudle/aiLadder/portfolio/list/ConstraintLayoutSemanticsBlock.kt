package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.ui.semantics.y_2
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2
import kotlin.jvm.internal.Lambda

class ConstraintLayoutSemanticsBlock(private val measurer: p1_2) :
    Lambda<Unit>(1), Function1<y_2, Unit> {
    /**
     * Only forwards the receiver and measurer to s2_2.m.
     */
    override fun invoke(receiver: y_2) {
        s2_2.m(receiver, measurer)
    }
}
