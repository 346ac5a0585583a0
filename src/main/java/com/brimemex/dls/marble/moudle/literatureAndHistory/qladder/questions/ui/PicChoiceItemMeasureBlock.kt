/*
 * A placement callback for a custom ConstraintLayout: the caller builds it from the Measurer and
 * the children that Measurer measured, and the layout's placement phase invokes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

// Places the children that the ConstraintLayout measurer has already measured.
internal class PicChoiceItemMeasureBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) brings the Measurer's performLayout extension into scope for the
        // PlacementScope receiver.
        with(measurer) { scope.performLayout(measurables) }
    }
}
