/*
 * Semantics block that sets the node's designInfoProvider to the measurer it was built with, so
 * anything reading this node's semantics can reach that measurer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

 class ChoiceSemanticsBlock(
    val measurer: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit>{
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
        semantics.designInfoProvider = measurer
        return Unit
    }

}
