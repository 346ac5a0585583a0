/*
 * Centers an element vertically on its parent, adding no horizontal links; usable directly as a
 * constrainAs block.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

object ParentCenterConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.applyCenter()
    }

    fun ConstrainScope.applyCenter() {
        centerVerticallyTo(parent)
    }
}
