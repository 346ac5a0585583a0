package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

object TopIconConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.centerVerticallyTo(p1.parent)
        // 8dp here; TopBannerConstraint uses 23dp with otherwise identical calls.
        p1.end.linkTo(p1.parent.end, Dp(8f))
    }
}
