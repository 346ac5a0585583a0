package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

object TitleEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(p1.parent.end)
        // 2dp offset against p1.parent; the other anchor has no margin.
        p1.top.linkTo(p1.parent.top, Dp(2f))
    }
}
