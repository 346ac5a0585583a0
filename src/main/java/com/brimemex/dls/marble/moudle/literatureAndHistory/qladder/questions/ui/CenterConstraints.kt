/*
 * Aligns a child with the parent's top edge and centres it horizontally, with no margins.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            top.linkTo(parent.top)
            centerHorizontallyTo(parent)
        }
    }
}
