package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

/**
 * Holds only the measurer; each semantics pass forwards the receiver with it to s2_2.m.
 */
internal class ErrorTipSemantics(val measurer: p1_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        s2_2.m(receiver, measurer)
    }
}
