package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.q1_2
import androidx.constraintlayout.compose.u2_2

class ConstraintSemanticsBlock(
    private val measurer: q1_2
) : ((SemanticsPropertyReceiver) -> Unit) {
    /**
     * Keeps only the measurer; each call passes it on together with the receiver.
     */
    override fun invoke(t: SemanticsPropertyReceiver) {
        u2_2.m(t, measurer)
    }
}
