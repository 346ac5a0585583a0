package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.p1_2

class QuestionPageLayout4( private val measurer: p1_2):(SemanticsPropertyReceiver)-> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Publishes the measurer under the designInfoProvider semantics key.
        semantics.designInfoProvider = measurer
    }

}
