package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import m3.Dp

object TopBannerConstraint : (ConstrainScope) -> Unit {
    /**
     * Differs from TopIconConstraint only in the margin: 23dp versus 8dp.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.h(p1.x())
        p1.s().a(p1.x().m(), Dp(23f))
    }
}
