/*
 * Supplies a constrainAs block that sets an element 13 scaled dp from the parent's start, with a
 * vertical span from the bottom of the previous element to the parent's bottom.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import screen.ScreenDensity

/**
 * 顶部约束
 * 左对齐 + 上边缘连接到指定引用 + 底部对齐父布局
 */
class TopConstraints(private val previous: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, margin = (13 * ScreenDensity.dpFactor).dp)
            // With both vertical edges linked, the element is placed between the previous element
            // and the parent's bottom, not pinned directly below the previous element.
            top.linkTo(previous.bottom)
            bottom.linkTo(parent.bottom)
        }
    }
}
