/*
 * Places the children of a ConstraintLayout once measuring is done: the Measurer holds the
 * positions it solved and writes each measurable's placement into the given placement scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

public class ConstraintLayoutPlacementBlock(
    private final val measurer: Measurer,
    private final val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    public override fun invoke(scope: Placeable.PlacementScope) {
        // with() brings the Measurer's member extension performLayout into scope; the Measurer
        // must already have run performMeasure on these same measurables.
        with(this.measurer) {
            scope.performLayout(this@ConstraintLayoutPlacementBlock.measurables)
        }
    }
}
