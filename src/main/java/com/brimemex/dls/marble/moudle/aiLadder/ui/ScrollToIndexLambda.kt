/*
 * Suspends until smartScrollToItem on the given list state finishes for toIndex, so it must be
 * called from a coroutine.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.foundation.lazy.LazyListState
import com.brimemex.dls.marble.compose.support.smartScrollToItem

/**
 * 将列表滚动到指定位置
 */
internal suspend fun ScrollToIndexLambda(listState: LazyListState, toIndex: Int) {
    listState.smartScrollToItem(toIndex)
}
