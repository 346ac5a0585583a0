/*
 * Suspends while scrolling the ladder list to the selected index, using the same negative offset
 * as scrollToMax: half the screen width left over after 144 scaled dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.smartScrollToItem
import app.util.ResUtils

suspend fun scrollToProgress(
    viewModel: QLadderViewModel,
    listState: LazyListState,
    activity: QLadderHomePageActivity
) {
    // Unlike scrollToMax, a negative selection such as -1 leaves the list where it is instead of
    // clamping to 0.
    if (viewModel.selectedIndexState.value >= 0) {
        listState.smartScrollToItem(
            index = viewModel.selectedIndexState.value,
            scrollOffset = -(ResUtils.getScreenWidth() - dpToPx(
                (144 * getScreenScale()).dp
            ).toInt()) / 2
        )
    }
}
