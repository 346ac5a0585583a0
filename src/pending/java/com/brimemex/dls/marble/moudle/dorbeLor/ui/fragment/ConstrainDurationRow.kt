package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstrainDurationRow(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Margins are 18, 14 and 14 scaled by the screen; at scale 2 that gives 36, 28 and 28 dp.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.F().a(reference.o(), Dp(18f * getScreenScale()))
        constrainAs.G().b(reference.q(), Dp(14f * getScreenScale()))
        constrainAs.q().b(reference.k(), Dp(14f * getScreenScale()))
        constrainAs.X(Dimension.a.a())
        constrainAs.n0(Dimension.a.g("41:31"))
    }
}
