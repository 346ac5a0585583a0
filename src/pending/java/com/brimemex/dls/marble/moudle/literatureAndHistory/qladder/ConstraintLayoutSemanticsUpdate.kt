package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

/**
 * Semantics lambda bound to one measurer; each call forwards the receiver together with it.
 */
class ConstraintLayoutSemanticsUpdate(
    private val measurer: p1_2
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
        s2_2.m(semanticsReceiver, measurer)
    }
}
