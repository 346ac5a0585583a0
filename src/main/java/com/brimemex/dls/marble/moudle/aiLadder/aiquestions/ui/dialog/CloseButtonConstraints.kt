package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links two anchors of the button to two anchors of the parent, each with zero margin and zero gone
 * margin.
 */
object CloseButtonConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
