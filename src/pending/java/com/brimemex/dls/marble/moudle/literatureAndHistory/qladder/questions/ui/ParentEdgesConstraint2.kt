package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.x0_2

/**
 * Links three of the element's anchors to the matching parent anchors, each with zero margins.
 */
object ParentEdgesConstraint2 : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        x0_2.b(constrainScope.G(), constrainScope.parent.q(), 0.0f, 0.0f, 6, null)
        a3_2.a(constrainScope.F(), constrainScope.parent.o(), 0.0f, 0.0f, 6, null)
        a3_2.a(constrainScope.s(), constrainScope.parent.m(), 0.0f, 0.0f, 6, null)
    }
}
