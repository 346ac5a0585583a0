/*
 * Places one element centred horizontally on ref, with its bottom edge 3 scaled dp above the top
 * of previous, so it stacks on top of previous.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

class ConstrainAfterPrevious3( private val ref: ConstrainedLayoutReference, private val previous: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            centerHorizontallyTo(ref)
            // The gap scales with screenScale; for example, a screenScale of 1.5 gives a 4.5 dp
            // gap.
            bottom.linkTo(previous.top, Dp(3 * screenScale))
        }
    }
}
