/*
 * An object usable wherever a semantics lambda is expected. Every invoke writes the same Measurer
 * instance onto the given receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Sets the measurer as the semantics receiver's designInfoProvider.
 */
class ConstraintLayoutSemanticsBlock(private val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Repeated runs just overwrite the property with the same value.
        semantics.designInfoProvider = this.measurer
    }
}
