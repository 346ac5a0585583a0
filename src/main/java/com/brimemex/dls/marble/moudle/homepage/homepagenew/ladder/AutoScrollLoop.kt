/*
 * Scrolls a lazy list without end once the card is visible, launching a 2-pixel step every 10 ms.
 * The loop never returns by itself and ends only when the calling coroutine is cancelled.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoScrollLoop(private val card: LadderProductResult.Card, private val listState: LazyListState) {
    suspend fun run(scope: CoroutineScope) {
        // Only exactly true starts scrolling; false or null returns at once.
        if (card.visibleState.value != true) return
        var scrollJob: Job? = null
        delay(10L)
        // Every 10 ms: cancel the previous step if still running, then scroll a little further.
        while (true) {
            if (scrollJob != null && !scrollJob.isCompleted) scrollJob.cancel()
            // The step runs in the passed scope, so this loop keeps its own 10 ms rhythm instead
            // of waiting for each step.
            scrollJob = scope.launch { listState.scrollBy(2f) }
            delay(10L)
        }
    }
}
