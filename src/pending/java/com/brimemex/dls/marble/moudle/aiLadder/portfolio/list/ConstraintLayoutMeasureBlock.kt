package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.ui.layout.d2_2
import androidx.compose.ui.layout.v0_2
import androidx.constraintlayout.compose.p1_2
import kotlin.jvm.internal.Lambda

/**
 * Places children with the same measurer and measurables used for measuring, so placement follows
 * that measure pass.
 */
class ConstraintLayoutMeasureBlock(private val measurer: p1_2, private val measurables: List<v0_2>) :
    Lambda<Unit>(1), Function1<d2_2.a_2, Unit> {
    override fun invoke(placementScope: d2_2.a_2) {
        measurer.y(placementScope, measurables)
    }
}
