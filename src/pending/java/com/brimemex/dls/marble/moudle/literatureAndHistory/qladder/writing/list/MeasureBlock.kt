package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

class MeasureBlock(
    private val measurer:
        p1_2,
    private val measurables:
        List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Placement goes through the measurer, using the same measurables list it just measured.
     */
    override fun invoke(scope: Placeable.PlacementScope) {

        measurer.y(
            scope,

            measurables
        )
    }
}
