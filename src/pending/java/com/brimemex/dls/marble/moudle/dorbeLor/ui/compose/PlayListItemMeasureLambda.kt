package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.ui.layout.d2_2
import androidx.constraintlayout.compose.p1_2

/**
 * PlayListItem 约束布局的放置 lambda
 *
 * 在放置阶段调用测量器的 `y()`，完成子元素的布局。
 *
 * @param measurer 约束布局测量器
 * @param measurables 子元素可测量列表
 */
class PlayListItemMeasureLambda(
    private val measurer: p1_2,
    private val measurables: List<Any>
) : Function1<d2_2.a_2, Unit> {
    override fun invoke(placementScope: d2_2.a_2) {
        // Placement is handed entirely to measurer with the measurables list as received. This
        // lambda adds no positioning of its own.
        measurer.y(placementScope, measurables)
    }
}
