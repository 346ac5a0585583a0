package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

class QuestionItemSemantics(
    private val measurer: p1_2
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Compose calls this each time it builds the layout's semantics; the measurer is the only
     * state it holds.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Attaches the measurer to the layout's semantics
        s2_2.m(semantics, measurer)
    }

}
