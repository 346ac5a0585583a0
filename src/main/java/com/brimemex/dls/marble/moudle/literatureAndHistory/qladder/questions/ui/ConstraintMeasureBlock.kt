/*
 * Serves as a placement callback: given a placement scope, it calls the stored Measurer's
 * performLayout in that scope on the stored measurables, which are cast from List<*> without a
 * check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasureBlock(
    private val measurer: Measurer,
    private val measurables: List<*>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        @Suppress("UNCHECKED_CAST")
        with(measurer) { scope.performLayout(measurables as List<Measurable>) }
    }
}
