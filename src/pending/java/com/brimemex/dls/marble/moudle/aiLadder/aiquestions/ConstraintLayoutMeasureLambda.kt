package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

/**
 * 剧情弹窗布局：按测量结果摆放子项
 */
internal class ConstraintLayoutMeasureLambda(
    private val measurer: p1_2,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Places the same measurables list that this measure pass received.
        measurer.y(scope, measurables)
    }
}
