/*
 * Builds a constrainAs block that centres the constrained element on a given reference, both
 * horizontally and vertically, with no margins.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * constrainAs 约束块：整体锚定到给定引用。
 */
class AnchorToConstraints(
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            centerTo(target)
        }
    }
}
