@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.ui.semantics.y_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

class ConstraintLayoutSemanticsBlock(private val measurer: Measurer) :
    Lambda<Unit>(1), Function1<y_2, Unit> {
    /**
     * Only forwards the receiver and measurer to s2_2.m.
     */
    override fun invoke(receiver: y_2) {
        receiver.designInfoProvider = measurer
    }
}
