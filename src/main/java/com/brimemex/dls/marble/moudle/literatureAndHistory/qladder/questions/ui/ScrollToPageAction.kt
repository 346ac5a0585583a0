/*
 * Animates a pager to one fixed page; the suspending scroll is launched on the given scope, so
 * invoke returns before the animation ends.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(page)
        }
    }
}
