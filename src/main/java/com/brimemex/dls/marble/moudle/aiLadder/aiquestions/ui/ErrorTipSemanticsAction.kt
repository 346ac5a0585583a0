@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ErrorTipSemanticsAction(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets this measurer as the receiver's designInfoProvider and adds no properties of its own.
     */
    override fun invoke(properties: SemanticsPropertyReceiver) {
        
            properties.designInfoProvider = 
            measurer
        
    }
}
