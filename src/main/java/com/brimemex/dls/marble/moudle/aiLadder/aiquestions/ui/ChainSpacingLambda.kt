/*
 * Places a block between anchors on ref1, refRefHor and refMsg, so it moves whenever any of them
 * moves. Its width stretches across the horizontal span, and its height is not filled.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import dimens.DimensUtil
import screen.ScreenScale

// 约束块：横向夹在 ref1 与 refRefHor 之间（各留 7 倍缩放间距），纵向顶部对齐 refMsg、底部对齐 ref1。
internal class ChainSpacingLambda(
    private val ref1: ConstrainedLayoutReference,
    private val refRefHor: ConstrainedLayoutReference,
    private val refMsg: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            // Both horizontal gaps use the same 7-times-scale value, or 14 at scale 2, so the
            // block is inset equally on each side.
            start.also { startLink ->
                startLink.linkTo(ref1.end, DimensUtil.toDp(ScreenScale.scale() * 7f))
            }
            end.also { endLink ->
                endLink.linkTo(refRefHor.end, DimensUtil.toDp(7f * ScreenScale.scale()))
            }
            top.linkTo(refMsg.bottom)
            bottom.linkTo(ref1.bottom)
            // Without this the width would wrap its content, and the start and end links would
            // only centre the block instead of stretching it.
            width = Dimension.fillToConstraints
        }
    }
}
