/*
 * Suspending step that moves a LazyListState to currentIndex; a negative index means no position
 * yet and leaves the list alone.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ScrollToInitialPositionCoroutine(
    private val listState: LazyListState,
    private val currentIndex: State<Int>,
    private val hasProcessedInitialPosition: MutableState<Boolean>
) {
    suspend fun invokeSuspend() {
        if (currentIndex.value >= 0 && !hasProcessedInitialPosition.value
        ) {
            // The flag is set before scrolling, so a cancelled scroll is not retried.
            hasProcessedInitialPosition.value = true
            // 仅在首次拿到有效位置时滚动到当前条目
            listState.scrollToItem(currentIndex.value)
        }
    }
}
