/*
 * Scrolls a lazy list forward 2 px about every 10 ms while the card is visible. Each step is
 * launched in the given scope, and any step still unfinished is cancelled first.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoScrollEffect(
    private val card: LadderProductResult.Card,
    private val listState: LazyListState,
) {

    suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Checked only once, on entry; a null or false value skips scrolling entirely.
        if (card.visibleState.value != true) return

        var job: Job? = null
        // Never exits by itself; it ends only when the caller's coroutine is cancelled at delay.
        while (true) {
            delay(10)

            // 取消上一次尚未结束的滚动，再开始新的一步
            if (job != null && !job.isCompleted) {
                job.cancel()
            }

            job = scope.launch {
                listState.scrollBy(2f)
            }
        }
    }
}
