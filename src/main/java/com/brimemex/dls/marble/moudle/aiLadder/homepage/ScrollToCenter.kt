/*
 * Scrolls the list toward the view model's stored index, clamping a negative index to 0, with a
 * negative scroll offset derived from the screen height and the card height.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.foundation.lazy.LazyListState
import com.brimemex.dls.marble.compose.support.smartScrollToItem
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.dp
import kotlin.math.max
import util.ScreenUtils

internal suspend fun scrollToCenter(
    listState: LazyListState,
    viewModel: AILadderHomePageViewModel,
    activity: AILadderHomePageActivity
) {
    val index = max(
        a = viewModel.listIndexState.intValue,
        b = 0
    )
    // Negative offset that places the 144dp card in the middle of the screen
    val offset = -(ScreenUtils.getScreenHeight(activity) - (144 * getScreenScale()).dp.dpToPx().toInt()) / 2
    // Example: a 2000 px screen and a 400 px card give scrollOffset -(2000 - 400) / 2 = -800,
    // using integer division.
    listState.smartScrollToItem(
        index = index,
        scrollOffset = offset
    )
}
