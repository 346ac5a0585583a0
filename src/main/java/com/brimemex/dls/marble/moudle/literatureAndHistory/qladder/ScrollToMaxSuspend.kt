/*
 * Suspends while scrolling the ladder list to the view model's scroll index, with a negative
 * offset of half the screen width left over after 144 scaled dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.smartScrollToItem
import kotlin.math.max
import app.util.ResUtils

suspend fun scrollToMax(
    listState: LazyListState,
    viewModel: QLadderViewModel,
    activity: QLadderHomePageActivity
) {
    // A negative index clamps to 0; with a 1080 px screen and 432 px for the scaled dp, the offset
    // is -(1080-432)/2 = -324.
    listState.smartScrollToItem(
        index = max(viewModel.scrollIndexState.value, 0),
        scrollOffset = -(ResUtils.getScreenWidth() - dpToPx((144 * getScreenScale()).dp)
            .toInt()) / 2
    )
}
