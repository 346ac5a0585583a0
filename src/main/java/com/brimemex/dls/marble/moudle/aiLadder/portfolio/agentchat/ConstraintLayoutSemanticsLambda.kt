/*
 * Supplies a semantics block for a SemanticsPropertyReceiver. It assigns the Measurer given at
 * construction as the receiver's designInfoProvider, and it does this again on every invocation
 * with the same measurer instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintLayoutSemanticsLambda(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Holds nothing but the measurer; the only semantics set is designInfoProvider.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
