/*
 * Centres a composable horizontally on the referenced item and links its bottom to that item's top
 * with a negative margin of four dp times the screen scale, so minus 8 dp at scale 2.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.ScreenScale

class ConstrainEnd(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val dp4 = Dp(4 * ScreenScale.scale())
        scope.centerHorizontallyTo(refs)
        scope.bottom.linkTo(refs.top, -dp4)
    }
}
