/*
 * Scrolls a lazy list to an index. It animates directly when the index is within 10 items of the
 * first visible one; otherwise it first jumps, without animation, to a nearer item.
 */
package com.brimemex.dls.marble.compose.support

import androidx.annotation.IntRange
import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs

/**
 * 如果列表项目距离过远，先直接跳到一个近似值（与所要求的项目相距较近），然后迅速滚动到所要求的项目。
 */
suspend fun LazyListState.smartScrollToItem(
    @IntRange(from = 0) index: Int,
    scrollOffset: Int = 0,
) {
    val firstVisibleItemIndex = firstVisibleItemIndex
    val offset = 10
    // 当目标项与首个可见项的距离大于offset时，就会触发先行跳转到一个近似值
    if (abs(firstVisibleItemIndex - index) <= offset) {
        animateScrollToItem(index, scrollOffset)
        return
    }
    // 先warp到目标位置附近
    var i = (firstVisibleItemIndex + index) / 2
    while (abs(i - index) > offset) {
        // 每次取(i+index)/2，逐步逼近目标项
        i = (i + index) / 2
    }
    scrollToItem(i, 0)
    animateScrollToItem(index, scrollOffset)
}
