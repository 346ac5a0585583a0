package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

class AILadderHomePageConstraintLayout4(
    private val measurer: p1_2,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Semantics come entirely from s2_2.m and the measurer this instance was built with.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        s2_2.m(receiver, measurer)
    }
}
