package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale

/**
 * An object with no references: every anchor comes from constrainAs.x(). At scale 1 the margins
 * are 47, 47 and 9 dp.
 */
object ConstrainIndexBadge : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.F().a(constrainAs.x().o(), Dp(47f * getScreenScale()))
        constrainAs.s().a(constrainAs.x().m(), Dp(47f * getScreenScale()))
        constrainAs.n0(Dimension.a.a())
        constrainAs.G().b(constrainAs.x().q(), Dp(9f * getScreenScale()))
        constrainAs.X(Dimension.a.g("585:72"))
    }
}
