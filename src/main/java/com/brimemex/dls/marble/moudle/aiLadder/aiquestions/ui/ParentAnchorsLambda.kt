/*
 * Pins a block to the parent's top-start corner with no gaps.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope

// 约束块：start、top 两个锚点链接到父布局对应锚点，不留间距。
internal object ParentAnchorsLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            // This matches the zero-gap start link in CenterConstraintLambda, so blocks using
            // either object share a left edge.
            start.also { topLink ->
                topLink.linkTo(parent.start)
            }
            top.also { endLink ->
                endLink.linkTo(parent.top)
            }
            width = Dimension.fillToConstraints
        }
    }
}
