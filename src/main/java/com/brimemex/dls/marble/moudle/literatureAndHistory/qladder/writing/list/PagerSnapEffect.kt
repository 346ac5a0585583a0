/*
 * Suspend effect that follows the pager: when the current page differs from the selected index, it
 * updates the selection, scrolls the tab list and reports the tab change to the view model.
 * Together with PagerScrollEffect it keeps tab and page in step, and once the two match both
 * effects do nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

// 当前页变化后同步选中的 tab，并把 tab 列表滚到对应位置
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun PagerSnapEffect(
    pagerState: PagerState,
    selectIndex: MutableIntState,
    tabScrollState: LazyListState,
    screenWidth: Float,
    viewModel: QLadderPicWritingViewModel
) {
    if (pagerState.currentPage != selectIndex.intValue) {
        if (pagerState.currentPage >= 0) {
            if (selectIndex.intValue != pagerState.currentPage) {
                selectIndex.intValue = pagerState.currentPage
                // The item index is the page plus one. The offset is minus half the screen width
                // plus 25 scaled dp in px. For example, 1080 px and 75 px give -465.
                tabScrollState.scrollToItem(
                    index = pagerState.currentPage + 1,
                    scrollOffset = -(screenWidth / 2).toInt() + dpToPx(Dp(25 * getScreenScale())).toInt()
                )
                viewModel.reportTabChange(pagerState.currentPage)
            }
        }
    }
}
