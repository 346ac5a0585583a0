@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ApplyMeasurerLambda(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The same measurer is passed to designInfoProvider for every receiver this lambda gets.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
