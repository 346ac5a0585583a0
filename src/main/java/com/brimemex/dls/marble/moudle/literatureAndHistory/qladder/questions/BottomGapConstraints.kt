/*
 * Builds a constrainAs block that places an element to the trailing side of a reference. The
 * element's start sits 3 ww after the reference's end, and it is centred vertically on that
 * reference.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.ww

/**
 * constrainAs 约束块：相对给定引用居中，并与其一条边保持间距。
 */
private class BottomGapConstraints(
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            centerVerticallyTo(target)
            // Start and end follow layout direction, so in right-to-left layouts the 3 ww gap
            // falls on the reference's left.
            start.linkTo(target.end, margin = 3.ww)
        }
    }
}
