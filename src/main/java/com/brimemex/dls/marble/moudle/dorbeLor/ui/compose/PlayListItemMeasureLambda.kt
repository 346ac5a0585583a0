/*
 * Runs one placement pass as a Function1 value: measurer's performLayout is called with
 * placementScope as receiver and measurables, typed List<Any>, passed through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * PlayListItem 约束布局的放置 lambda
 *
 * 在放置阶段调用测量器的 `performLayout`，完成子元素的布局。
 *
 * @param measurer 约束布局测量器
 * @param measurables 子元素可测量列表
 */
class PlayListItemMeasureLambda(
    private val measurer: Measurer,
    private val measurables: List<Any>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Nothing is measured here; this call only places the children it is handed.
        with(measurer) { placementScope.performLayout(measurables) }
    }
}
