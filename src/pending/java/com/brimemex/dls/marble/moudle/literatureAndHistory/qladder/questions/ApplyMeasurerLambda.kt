package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

class ApplyMeasurerLambda(
    private val measurer: p1_2
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The same measurer is passed to s2_2.m for every receiver this lambda gets.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        s2_2.m(semantics, measurer)
    }
}
