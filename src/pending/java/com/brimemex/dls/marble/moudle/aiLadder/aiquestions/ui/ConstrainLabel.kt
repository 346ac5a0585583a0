package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.ScreenScale

class ConstrainLabel(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The 13-unit margin is scaled, e.g. 19.5dp at scale 1.5. The other links add no margin.
        scope.q().linkTo(scope.x().k(), Dp(13 * ScreenScale.scale))
        scope.s().linkTo(refs.o())
        scope.F().linkTo(scope.x().o())
    }
}
