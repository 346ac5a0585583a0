/*
 * Constraint block that links only the top edge to the parent's top and sets nothing else.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 顶部对齐父布局顶部
 */
object ParentEdgeConstraint : (ConstrainScope) -> Unit {

    override fun invoke(self: ConstrainScope) {
        with(receiver = self) {
            top.linkTo(anchor = parent.top)
        }

    }
}
