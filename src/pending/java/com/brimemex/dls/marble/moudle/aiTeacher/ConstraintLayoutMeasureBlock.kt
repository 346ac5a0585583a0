package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

/**
 * Placement block passed to layout(). It hands the scope and the same measurables to the shared
 * measurer.
 */
internal class ConstraintLayoutMeasureBlock(
    private val measurer: p1_2,
    private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.y(scope, measurables)
    }
}
