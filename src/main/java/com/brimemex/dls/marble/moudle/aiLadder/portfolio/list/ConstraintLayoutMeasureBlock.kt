/*
 * Placement lambda that ConstraintLayoutMeasurePolicy hands to layout(). Each call lets the
 * measurer place the measurables, which are the same list that was passed to performMeasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Lambda

class ConstraintLayoutMeasureBlock(private val measurer: Measurer, private val measurables: List<Measurable>) :
    Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables) }
    }
}
