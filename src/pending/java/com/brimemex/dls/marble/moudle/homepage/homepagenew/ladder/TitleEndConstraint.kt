package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import m3.Dp

object TitleEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.s().a(p1.x().m())
        // 2dp offset against p1.x(); the other anchor has no margin.
        p1.G().b(p1.x().q(), Dp(2f))
    }
}
