/*
 * Shared singleton constraint lambda that links only the element's top to the parent's top with no
 * margin, leaving horizontal placement unconstrained.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

object ConstrainToParentStart : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.top.linkTo(
            constrainAs.parent.top,
        )
    }
}
