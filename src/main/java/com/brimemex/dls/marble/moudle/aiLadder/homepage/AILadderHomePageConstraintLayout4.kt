@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class AILadderHomePageConstraintLayout4(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The only semantics set is designInfoProvider, the measurer this instance was built with.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
