package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstrainMiddleRow(
    val top: ConstrainedLayoutReference,
    val middle: ConstrainedLayoutReference,
    val bottom: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Margins are 8 and 5 scaled by the screen, so 16 dp and 10 dp at scale 2.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.G().b(top.k(), Dp(8f * getScreenScale()))
        constrainAs.q().b(middle.k())
        constrainAs.X(Dimension.a.a())
        constrainAs.F().a(bottom.m(), Dp(5f * getScreenScale()))
        constrainAs.s().a(middle.m())
        constrainAs.n0(Dimension.a.a())
    }
}
