package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import m3.i_2

// constrainAs 约束块
class ConstrainHorizontalPairFourteen(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.F().a(
            startAnchor.o(),
        )
        constrainAs.s().a(
            endAnchor.o(),
        )
        // The offset reads startAnchor, not endAnchor, which feeds only the second call; margin is
        // 14 times the screen scale.
        constrainAs.G().b(
            startAnchor.q(),
            i_2(14 * getScreenScale())
        )
    }
}
