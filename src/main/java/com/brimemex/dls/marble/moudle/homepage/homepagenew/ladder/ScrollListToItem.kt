/*
 * Wraps LazyListState.scrollToItem in a callable object, so the jump is immediate, without
 * animation.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.lazy.LazyListState

/**
 * 将列表滚动到 [targetIndex]。
 */
class ScrollListToItem(
    private val listState: LazyListState,
    private val targetIndex: Int,
) {

    suspend fun invoke() {
        listState.scrollToItem(targetIndex)
    }
}
