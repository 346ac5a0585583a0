/*
 * Pins the invisible title glyph to the parent's top-start corner, where the chip aligns against
 * it.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui

import androidx.constraintlayout.compose.ConstrainScope

object TitleConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
