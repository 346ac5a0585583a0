package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import dimens.DimensUtil
import screen.ScreenScale

// 约束块：纵向位于 tab 与 thinnTxtEnd 之间（各留 11 倍缩放间距），横向铺满父布局。
internal class BottomAnchorLambda(
    private val tab: ConstrainedLayoutReference,
    private val thinnTxtEnd: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * Only start and end link to the parent. top follows tab and bottom follows thinnTxtEnd, so moving
     * either of those shifts this block.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            // The gap is 11 times the scale, so scale 2 gives 22 before toDp, the same on both
            // sides.
            top.also { bottomLink ->
                bottomLink.linkTo(tab.bottom, DimensUtil.toDp(ScreenScale.scale() * 11f))
            }
            start.also { topLink ->
                topLink.linkTo(parent.start)
            }
            end.also { startLink ->
                startLink.linkTo(parent.end)
            }
            bottom.also { endLink ->
                endLink.linkTo(thinnTxtEnd.top, DimensUtil.toDp(11f * ScreenScale.scale()))
            }

            height = Dimension.fillToConstraints
        }
    }
}
