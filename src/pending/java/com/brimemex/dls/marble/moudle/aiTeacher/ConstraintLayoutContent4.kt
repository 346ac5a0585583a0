package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

/**
 * Semantics block that passes the receiver and the shared measurer to s2_2.m.
 */
internal class ConstraintLayoutContent4(
    private val measurer: p1_2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        s2_2.m(semantics, measurer)
    }
}
