/*
 * Pins an element's bottom edge to the parent's bottom with no margin; as an object, one shared
 * instance serves every caller.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

/**
 * constrainAs 约束块：一条边无边距锚定到父布局。
 */
object ParentStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(parent.bottom)
        }
    }
}
