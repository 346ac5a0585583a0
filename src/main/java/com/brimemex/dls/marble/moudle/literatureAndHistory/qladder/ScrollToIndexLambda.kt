/*
 * Runs a scroll of listState to toIndex as a suspending coroutine body; it ignores the
 * CoroutineScope it receives and returns when smartScrollToItem returns.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.foundation.lazy.LazyListState
import com.brimemex.dls.marble.compose.support.smartScrollToItem
import kotlinx.coroutines.CoroutineScope

class ScrollToIndexLambda(private val listState: LazyListState, private val toIndex: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.smartScrollToItem(toIndex)
    }
}
