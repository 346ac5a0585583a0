package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a3_2

import com.brimemex.dls.marble.compose.support.ScreensKt

object ParentStartConstraint : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        // Only the first link has a margin: 14 dp times screen scale, e.g. 28 dp at scale 2.
        a3_2.a(constrainScope.F(), constrainScope.parent.o(), Dp(14 * ScreensKt.getScreenScale()), 0.0f, 4, null)
        ConstrainScope.h(constrainScope, constrainScope.parent, 0.0f, 2, null)
    }
}
