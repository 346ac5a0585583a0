/*
 * Supplies a constrainAs block that gives an element a vertical span from the parent's top to the
 * anchor's top, and matches its horizontal edges to the anchor's.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 底部约束
 * 顶部对齐父布局 + 底部连接到指定引用 + 左右对齐指定引用
 */
class BottomConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            // Both vertical edges are linked, so the element is placed within the gap above the
            // anchor rather than pinned to either edge.
            bottom.linkTo(anchor.top)
            end.linkTo(anchor.end)
            start.linkTo(anchor.start)
        }
    }
}
