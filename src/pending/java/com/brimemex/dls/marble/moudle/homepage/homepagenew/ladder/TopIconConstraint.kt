package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import m3.Dp

object TopIconConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.h(p1.x())
        // 8dp here; TopBannerConstraint uses 23dp with otherwise identical calls.
        p1.s().a(p1.x().m(), Dp(8f))
    }
}
