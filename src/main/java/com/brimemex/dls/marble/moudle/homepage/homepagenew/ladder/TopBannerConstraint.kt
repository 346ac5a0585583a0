package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

object TopBannerConstraint : (ConstrainScope) -> Unit {
    /**
     * Differs from TopIconConstraint only in the margin: 23dp versus 8dp.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.centerVerticallyTo(p1.parent)
        p1.end.linkTo(p1.parent.end, Dp(23f))
    }
}
