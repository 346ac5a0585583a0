/*
 * Links an element's start and top to its parent's, leaving end and bottom free; usable directly
 * as a constrainAs block.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

object ParentEdgesConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.applyEdges()
    }

    fun ConstrainScope.applyEdges() {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
    }

}
