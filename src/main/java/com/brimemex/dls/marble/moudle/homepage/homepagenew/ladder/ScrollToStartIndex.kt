/*
 * Jumps a lazy list instantly, without animation, to a fixed item index; it must run inside a
 * coroutine.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.lazy.LazyListState

class ScrollToStartIndex(private val listState: LazyListState, private val startIndex: Int) {
    suspend fun scrollToStart() {
        listState.scrollToItem(startIndex)
    }
}
