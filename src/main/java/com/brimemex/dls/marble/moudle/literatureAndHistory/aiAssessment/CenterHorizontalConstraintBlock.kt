/*
 * A reusable ConstraintLayout block that pins an element's bottom edge to its parent's bottom and
 * leaves the other edges unconstrained.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 底部对齐父容器
 */
object CenterHorizontalConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
