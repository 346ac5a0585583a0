package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Unlike the other constraint blocks here, no offset depends on the screen scale.
 */
class ConstrainDimmedLayout(private val anchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Both links use zero offsets, so placement comes only from the anchor and parent
            // references.
            top.linkTo(anchor.bottom)
            bottom.linkTo(parent.bottom)
            centerHorizontallyTo(parent)
            verticalBias = 0.3f
        }
    }
}
