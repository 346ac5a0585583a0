/*
 * Animates the list to the last itemState entry, so five items scroll to index 4; an empty list
 * skips scrolling.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.scrollToLastItemEffect(
    viewModel: AiTestViewModel,
    listState: LazyListState
) {
    if (viewModel.itemState.isNotEmpty()) {
        listState.animateScrollToItem(viewModel.itemState.size - 1)
    }
}
