/*
 * A placement lambda that hands child placement back to the Measurer that measured those same
 * children. ConstraintMeasurePolicy builds one in each measure pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class MeasureBlock(
    private val measurer:
        Measurer,
    private val measurables:
        List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {

        // performLayout is called with the Measurer as the extra receiver and scope as the
        // placement receiver.
        with(measurer) { scope.performLayout(measurables) }
    }
}
