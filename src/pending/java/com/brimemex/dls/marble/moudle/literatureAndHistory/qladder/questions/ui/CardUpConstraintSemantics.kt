package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

internal class CardUpConstraintSemantics(
    private val measurer: p1_2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Passes every semantics receiver straight to s2_2.m together with the measurer.
        s2_2.m(receiver, measurer)
    }
}
