package com.brimemex.dls.marble.other.globalpopup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

/**
 * Semantics block for the layout modifier; it only passes the receiver and measurer on to s2_2.m.
 */
class ConstraintLayoutInvoke4(
    private val measurer: p1_2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        s2_2.m(semantics, measurer)
    }
}
