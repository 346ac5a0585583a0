/*
 * Centers a composable vertically on the target and offsets its start edge from the target's start
 * edge by 13 units times ScreensUtils.getScreenScale(), for example 26dp at scale 2.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.ScreensUtils
import androidx.compose.ui.unit.Dp

class CardTopConstraint(private val target: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerVerticallyTo(target)
            start.linkTo(target.start, margin = Dp(13 * ScreensUtils.getScreenScale()))
        }
    }
}
