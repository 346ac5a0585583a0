/*
 * Placement step for a ConstraintLayout: invoked inside a placement scope, it asks the measurer to
 * place the given measurables. The suppressions at file level allow calls to Measurer members that
 * would otherwise not be visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class TimingPanelConstraintLayout2Lambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        return with(measurer) {
            placementScope.performLayout(measurables)
        }
    }
}
