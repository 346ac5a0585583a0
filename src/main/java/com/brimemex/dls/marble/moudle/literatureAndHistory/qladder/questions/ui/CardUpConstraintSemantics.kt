/*
 * Wraps a ConstraintLayout Measurer as a semantics block: applying an instance to a semantics
 * receiver sets that receiver's designInfoProvider to the measurer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Implements the function type directly, so an instance can be used wherever a semantics lambda is
 * accepted.
 */
internal class CardUpConstraintSemantics(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Passes every semantics receiver straight to designInfoProvider together with the measurer.
        receiver.designInfoProvider = measurer
    }
}
