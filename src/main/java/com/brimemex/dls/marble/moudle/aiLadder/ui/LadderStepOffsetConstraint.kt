/*
 * Places an item at the parent's start edge, with a top margin that tracks the view model's scroll
 * offset minus a pixel distance converted back to dp.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.pxToDp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.aiLadder.homepage.AILadderHomePageViewModel

class LadderStepOffsetConstraint(
    private val viewModel: AILadderHomePageViewModel,
    private val width: Int,
    private val padding: Int,
    private val index: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(step: ConstrainScope) = step.applyConstraints()

    /**
     * The margin is worked out again each time this block runs, reading scrollOffset at that
     * moment. index is subtracted before the division by 144 and the multiplication by 25, so it
     * changes the result by only a fraction of the width-based term.
     */
    fun ConstrainScope.applyConstraints() {
        start.linkTo(parent.start)
        // Top margin follows the scroll offset, shifted by this item's scaled step distance
        top.linkTo(
            parent.top,
            viewModel.scrollOffset - pxToDp(
                ((this@LadderStepOffsetConstraint.width - padding) * dpToPx((screenScale * 144).dp) - index) / 144 * 25
            ).dp
        )
    }
}
