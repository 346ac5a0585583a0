package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.pager.PagerState

/**
 * 将 Pager 平滑滚动到最后一页（当前总页数 - 1）。
 *
 * @param pagerState 目标页状态对象
 */
suspend fun scrollToLastPage(pagerState: PagerState) {
    // Pages are zero-based, so with 5 pages the target is 4.
    val target = pagerState.pageCount - 1
    pagerState.animateScrollToPage(target)
}
