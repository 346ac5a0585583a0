package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import dimens.DimensUtil
import screen.ScreenScale

// 约束块：排在 ref1 之后并留 7 倍缩放间距，顶部对齐 ref1，bottom 对齐 refRefHor。
internal class ChainHorizontalLambda(
    private val ref1: ConstrainedLayoutReference,
    private val refRefHor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * start keeps a gap of 7 times the scale from ref1.end, or 10.5 at scale 1.5. top and bottom have
     * no gap and follow the bottom anchors of ref1 and refRefHor.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.also { topLink ->
                topLink.linkTo(ref1.end, DimensUtil.toDp(7f * ScreenScale.scale()))
            }
            top.also { endLink ->
                endLink.linkTo(ref1.top)
            }
            bottom.also { endLink ->
                endLink.linkTo(refRefHor.top)
            }
        }
    }
}
