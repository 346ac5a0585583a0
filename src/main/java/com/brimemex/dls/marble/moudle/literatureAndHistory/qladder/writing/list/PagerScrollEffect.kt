/*
 * Suspend effect that moves the pager to the selected tab's page: it jumps there without
 * animation, and only when the current page differs from the selected index.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

// 选中的 tab 与当前页不一致时，让 pager 跳到选中的页
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun PagerScrollEffect(
    pagerState: PagerState,
    selectIndex: MutableIntState,
) {
    if (pagerState.currentPage != selectIndex.intValue) {
        pagerState.scrollToPage(selectIndex.intValue)
    }
}
