package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

/**
 * Forwards each semantics receiver, with the held measurer, to s2_2.m.
 */
internal class ConstraintSemanticsAction(private val measurer: p1_2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        s2_2.m(it, measurer)
    }
}
