/*
 * Constraint block that links only the bottom edge to the parent's bottom and sets nothing else.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 底部对齐父布局底部
 */
object ParentEndConstraint : (ConstrainScope) -> Unit {

    override fun invoke(self: ConstrainScope) {
        with(receiver = self) {
            bottom.linkTo(anchor = parent.bottom)
        }
    }
}
