/*
 * Placement lambda as a class: given a placement scope, it has the measurer lay out the list
 * captured when it was built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Placement step that hands the captured measurables to measurer.performLayout.
 */
class QLadderFillInBlankConstraintLayout2(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // with(measurer) is needed because performLayout is an extension declared inside Measurer.
        with(measurer) { placementScope.performLayout(measurables) }
    }
}
