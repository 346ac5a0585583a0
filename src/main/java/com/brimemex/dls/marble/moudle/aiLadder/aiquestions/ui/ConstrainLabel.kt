/*
 * Anchors a composable to the parent's start and bottom, with a bottom margin of thirteen dp times
 * the screen scale, and ends it at the referenced item's start so it sits before that item.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.ScreenScale

class ConstrainLabel(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, Dp(13 * ScreenScale.scale()))
        scope.end.linkTo(refs.start)
        scope.start.linkTo(scope.parent.start)
    }
}
