package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// 约束块：上下两端分别对齐 tab 的对应锚点。
internal class ConstrainScopeLambda(
    private val tab: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    /**
     * Neither link has a gap, so top and bottom sit exactly on tab's top and bottom.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(tab.top)
            bottom.linkTo(tab.bottom)
        }
    }
}
