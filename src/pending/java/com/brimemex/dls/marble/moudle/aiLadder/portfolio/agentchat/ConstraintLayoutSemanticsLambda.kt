package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

class ConstraintLayoutSemanticsLambda(
    private val measurer: p1_2
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Holds nothing but the measurer; all semantics come from s2_2.m.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        s2_2.m(semantics, measurer)
    }
}
