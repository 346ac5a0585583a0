/*
 * Anchors a ConstraintLayout child near the parent's bottom-end corner, using the same scaled
 * margin on both sides. The margin is 27 times the screen scale, so a scale of 1.5 gives 40.5 dp.
 * Top and start stay unconstrained.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

import com.brimemex.dls.marble.compose.support.ScreensKt

object TopOffsetConstraint : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        val ownAnchor = constrainScope.bottom
        val parentAnchor = constrainScope.parent.bottom
        val margin = 27f
        ownAnchor.linkTo(parentAnchor, Dp(ScreensKt.getScreenScale() * margin))
        constrainScope.end.linkTo(constrainScope.parent.end, Dp(margin * ScreensKt.getScreenScale()))
    }
}
