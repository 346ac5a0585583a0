package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.k0_2
import com.brimemex.dls.marble.compose.support.getScreenScale
import m3.i_2

// constrainAs 约束块
class ConstrainVerticalChainOffset(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.F().a(
            anchor.o(),
        )
        constrainAs.s().a(
            anchor.m(),
        )
        constrainAs.n0(k0_2.a.a())
        // The margin is negative, unlike the others in this package: -5 times the screen scale, so
        // scale 2 gives -10.
        constrainAs.G().b(
            anchor.k(),
            i_2(-5 * getScreenScale())
        )
    }
}
