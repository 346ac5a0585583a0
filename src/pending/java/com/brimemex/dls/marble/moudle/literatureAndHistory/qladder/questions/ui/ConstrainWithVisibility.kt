package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.k0_2
import com.brimemex.dls.marble.compose.support.getScreenScale
import m3.Dp

private class ConstrainWithVisibility constructor(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * F() follows ref.m() with no margin, while s() keeps 25 scaled units from x().m().
     */
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            F().a(ref.m())
            s().a(x().m(), Dp(25 * getScreenScale()))
            h(x())
            // Applied after all links, with the value from k0_2.a.a().
            n0(k0_2.a.a())
        }
    }
}
