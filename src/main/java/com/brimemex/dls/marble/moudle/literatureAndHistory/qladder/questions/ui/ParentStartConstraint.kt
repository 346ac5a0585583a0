/*
 * Places a ConstraintLayout child 14 dp times the screen scale from the parent's start and centres
 * it vertically. For example, a screen scale of 1.5 gives a 21 dp inset.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

import com.brimemex.dls.marble.compose.support.ScreensKt

object ParentStartConstraint : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, Dp(14 * ScreensKt.getScreenScale()))
        constrainScope.centerVerticallyTo(constrainScope.parent)
    }
}
