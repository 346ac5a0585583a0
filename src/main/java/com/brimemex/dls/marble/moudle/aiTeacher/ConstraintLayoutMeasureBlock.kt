/*
 * Placement step for a ConstraintLayout that places the measured children using positions the
 * measurer has already computed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutMeasureBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Depends on performMeasure having run on this measurer with the same measurables first.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}
