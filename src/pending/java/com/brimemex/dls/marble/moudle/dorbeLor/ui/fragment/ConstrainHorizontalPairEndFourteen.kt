package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import m3.i_2

// constrainAs 约束块
class ConstrainHorizontalPairEndFourteen(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.F().a(
            startAnchor.m()
        )
        constrainAs.s().a(
            endAnchor.m()
        )
        // Mirrors ConstrainHorizontalPairFourteen: the offset reads endAnchor, and the first two
        // calls read m() instead of o().
        constrainAs.G().b(
            endAnchor.q(),
            i_2(14 * getScreenScale())
        )
    }
}
