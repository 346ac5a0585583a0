/*
 * Aligns an element's start edge with the start edge of a given reference, setting no other edge
 * and no size.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * constrainAs 约束块：当前元素的一条边无边距锚定到 [anchor]。
 */
class AnchorTopConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor.start)
        }
    }
}
