/*
 * A reusable ConstraintLayout block that pins an element's top edge to its parent's top and leaves
 * the other edges unconstrained.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 顶部对齐父容器
 */
object CenterConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
