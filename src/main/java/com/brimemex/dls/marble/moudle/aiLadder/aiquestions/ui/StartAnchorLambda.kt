package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import dimens.DimensUtil
import screen.ScreenScale

// 约束块：相对 tab 偏移 7 倍缩放间距，纵向与 tab 上下对齐。
internal class StartAnchorLambda(
    private val tab: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * Every link targets tab, so this block moves with it. Only the start link has a gap: 7 times
     * the scale, or 14 at scale 2.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.also { topLink ->
                topLink.linkTo(tab.start, DimensUtil.toDp(7f * ScreenScale.scale()))
            }
            top.also { endLink ->
                endLink.linkTo(tab.top)
            }
            bottom.also { bottomLink ->
                bottomLink.linkTo(tab.bottom)
            }
        }
    }
}
