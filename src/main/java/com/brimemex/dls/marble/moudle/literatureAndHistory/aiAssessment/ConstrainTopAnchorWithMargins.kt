/*
 * Stretches an element between its parent's side edges with equal scaled insets, pins it to the
 * parent's top, and lets its height follow its content.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 水平方向两侧带边距撑满父容器，顶部对齐父容器
 */
object ConstrainTopAnchorWithMargins : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(
            constrainAs.parent.end,
            margin = (58 * screenScale).dp
        )
        constrainAs.start.linkTo(
            constrainAs.parent.start,
            margin = (58 * screenScale).dp
        )
        // fillToConstraints makes the width span the gap between the inset links, so a 400dp
        // parent at screenScale 1 gives 284dp.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.height = Dimension.wrapContent
    }
}
