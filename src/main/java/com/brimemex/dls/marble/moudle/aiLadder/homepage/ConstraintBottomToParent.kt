package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstraintBottomToParent(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Calls centerHorizontallyTo(ref) where the sibling constraints call centerVerticallyTo(ref). The margin is 6.dp scaled, so scale
     * 1.2 gives 7.2.dp.
     */
    private fun constrainBottomToParent(scope: ConstrainScope) =
        with(scope) {
              centerHorizontallyTo(ref)
              top.linkTo(ref.bottom, 6.dp * getScreenScale())
        }

    override fun invoke(scope: ConstrainScope) {
        constrainBottomToParent(scope)
    }
}
