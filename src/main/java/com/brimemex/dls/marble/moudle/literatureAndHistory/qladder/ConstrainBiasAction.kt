/*
 * Places one element at the parent's start, with a top margin equal to headerHeight minus a scaled
 * amount that grows with steps - index and shrinks as offset grows.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.pxToDp
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

class ConstrainBiasAction(
    private val viewModel: QLadderViewModel,
    private val steps: Int,
    private val index: Int,
    private val offset: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            // For example, if 144 scaled dp is 288 px, steps - index is 3 and offset is 0, then
            // 864 / 144 * 25 gives 150 px, which is converted to dp and subtracted from
            // headerHeight.
            top.linkTo(parent.top, viewModel.headerHeight - Dp((((steps - index) * Dp(screenScale * 144).dpToPx() - offset) / 144 * 25).pxToDp()))
        }
    }
}
