/*
 * Placement step for a ConstraintLayout: when invoked inside a placement scope, it has the
 * measurer place the given measurables. The file-level suppressions let it call Measurer members
 * that are otherwise not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class SpeedPanelConstraintLayout2Lambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        return with(measurer) {
            placementScope.performLayout(measurables)
        }
    }
}
