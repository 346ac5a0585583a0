/*
 * Supplies the placement block for a constraint layout: when invoked with a placement scope, it
 * runs the captured Measurer's performLayout with that scope as receiver over the captured
 * measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

@Suppress("LocalVariableName")
internal class CardConstraintLayoutPlacer(
    private val `$measurer`: Measurer,
    private val `$measurables`: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(
        placementScope: Placeable.PlacementScope
    ) {
        with(`$measurer`) {
            placementScope.performLayout(
                `$measurables`
            )
        }
    }
}
