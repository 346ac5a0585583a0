/*
 * Places each measured child at the position the Measurer computed and serves as the placement
 * block of TextItemConstraintLayout2's layout call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class TextItemConstraintLayout21(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * The measurer is used as receiver so that its performLayout extension applies to this scope.
     */
    override fun invoke(layoutScope: Placeable.PlacementScope) = with(measurer) {
        layoutScope.performLayout(measurables)
    }
}
