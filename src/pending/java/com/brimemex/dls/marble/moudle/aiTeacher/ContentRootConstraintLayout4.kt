package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

class ContentRootConstraintLayout4(
    private val measurer: p1_2,
) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * Every call forwards the receiver together with the same measurer instance.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        s2_2.m(semanticsPropertyReceiver, measurer)
    }
}
