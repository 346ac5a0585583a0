/*
 * Scrolls a text list to the first entry whose time range contains the current playback time,
 * reading the entries from the fragment's view model each time it runs.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.dp
import com.brimemex.dls.marble.compose.support.px

@Suppress("KotlinFunctionalExpressionCanBeReplacedWithCallableReference")
data class ScrollToCurrentTextLambda(
    private val fragment: NewsAudioPlayFragment,
    private val currentTime: State<Long>,
    private val textListState: LazyListState
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The range test is inclusive at both ends, so when one entry's endTime equals the next
        // one's beginTime, the earlier entry wins; for example, entries 0..1000 and 1000..2000
        // give index 0 at time 1000.
        val index = fragment.newsViewModel().audioTextList.indexOfFirst {
            val beginTime = it.beginTime
            val endTime = it.endTime
            currentTime.value in beginTime..endTime
        }.takeIf { it != -1 }
        index?.run {
            // The offset is minus 70 dp turned into whole pixels.
            textListState.scrollToItem(index, -70.dp.dp.px.toInt())
        }
    }
}
