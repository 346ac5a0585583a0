/*
 * Semantics lambda for the layout node: each invocation sets designInfoProvider on the receiver to
 * the one measurer it was built with, so semantics readers query that measurer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

class ConstraintLayoutSemanticsBlock(private val measurer: Measurer) :
    Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Only hands the measurer to the receiver as its design info provider.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
