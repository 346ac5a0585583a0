/*
 * Semantics block that, when applied to a SemanticsPropertyReceiver, sets that receiver's
 * designInfoProvider to the Measurer given at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintSemanticsBlock(
    private val measurer: Measurer
) : ((SemanticsPropertyReceiver) -> Unit) {
    override fun invoke(t: SemanticsPropertyReceiver) {
        t.designInfoProvider = measurer
    }
}
