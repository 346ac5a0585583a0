package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope

// 约束块：start、end、bottom 三个锚点链接到父布局对应锚点，不留间距。
internal object CenterConstraintLambda : Function1<ConstrainScope, Unit> {
    /**
     * Stateless object shared by every call. The start link matches ParentAnchorsLambda, and end and
     * bottom add more zero-gap links to the parent.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.also { topLink ->
                topLink.linkTo(parent.start)
            }
            end.also { startLink ->
                startLink.linkTo(parent.end)
            }
            bottom.also { bottomLink ->
                bottomLink.linkTo(parent.bottom)
            }
            width = Dimension.fillToConstraints
        }
    }
}
