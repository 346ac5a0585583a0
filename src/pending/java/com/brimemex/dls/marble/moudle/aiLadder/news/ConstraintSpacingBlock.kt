package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.x0_2
import com.brimemex.dls.marble.compose.support.screenScale
import m3.i_2

class ConstraintSpacingBlock(val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    fun applyConstraints(constrainAs: ConstrainScope) {
        val anchor = constrainAs.F()
        val referenceAnchor = reference.o()
        // Offsets 14, 14 and 18 are multiplied by screenScale(). At a scale of 1.5 they become 21,
        // 21 and 27.
        a3_2.a(anchor, referenceAnchor, i_2.g(screenScale() * 14), 0f, 4, null)
        a3_2.a(constrainAs.s(), reference.m(), i_2.g(14 * screenScale()), 0f, 4, null)
        constrainAs.n0(k0_2.a.a())
        val target = constrainAs.G()
        x0_2.b(target, reference.q(), i_2.g(18 * screenScale()), 0f, 4, null)
        constrainAs.X(k0_2.a.d())
    }

    override fun invoke(p1: ConstrainScope) {
        applyConstraints(p1)
    }
}
