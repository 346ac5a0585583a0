/*
 * Builds a constrainAs block that centres an element vertically on a reference and aligns their
 * end edges with no margin.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * constrainAs 约束块：相对给定引用居中，并对齐到其一条边。
 */
private class EndGapConstraints(
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            centerVerticallyTo(target)
            // With only the end linked horizontally, the element grows toward the start from the
            // reference's end.
            end.linkTo(target.end)
        }
    }
}
