package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

// Places the children that the ConstraintLayout measurer has already measured.
internal class PicChoiceItemMeasureBlock(
    private val measurer: p1_2,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    /**
     * The measurables are fixed when the block is built, so a new block is needed whenever the
     * children change.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.y(scope, measurables)
    }
}
