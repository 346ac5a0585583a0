/*
 * Each measure pass either saves or restores the tab row's scroll offset through a caller-owned
 * IntRef, then reports the child's size and places it at the origin.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 标签栏的测量：可滚动时记录当前滚动位置，不可滚动时恢复到记录的位置
class TabRowLayout(
    private val tabScrollState: ScrollState,
    private val targetScrollValue: Ref.IntRef,
    private val scope: CoroutineScope
) : (MeasureScope, Measurable, Constraints)-> MeasureResult {
    fun measure(measureScope: MeasureScope, measurable: Measurable, constraints: Constraints):MeasureResult {
        // A maxValue above 0 means there is room to scroll; e.g. a value of 140 is saved.
        if (tabScrollState.maxValue > 0) targetScrollValue.element = tabScrollState.value
        else {
            // Copied before launch so the coroutine uses the value read in this pass.
            val scrollValue = targetScrollValue.element
            // scrollTo suspends, so it runs in the scope rather than inside measurement.
            scope.launch {
                tabScrollState.scrollTo(scrollValue)
            }
        }
        //根据约束，测量当前可组合项，生成placeable
        val tabRowPlaceable = measurable.measure(constraints)
        //layout 可以指定布局的高宽，并通过 placeable.place设置子组件布局位置 可以选择传入对齐线进行边距下对齐
        return measureScope.layout(tabRowPlaceable.width, tabRowPlaceable.height) {
            //用placeable，定位子组件到指定位置
            tabRowPlaceable.placeRelative(0, 0)
        }
    }

    /**
     * Lets this object be passed where a layout lambda is expected.
     */
    override fun invoke(measureScope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult = measure(measureScope, measurable, constraints)
}
