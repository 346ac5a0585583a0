package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

/**
 * Passes each semantics receiver to s2_2.m together with the same measurer.
 */
private class ApplyMeasurerSemantics(private val measurer: p1_2) :
    (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(prop: SemanticsPropertyReceiver) {
        s2_2.m(prop, measurer)
    }
}
