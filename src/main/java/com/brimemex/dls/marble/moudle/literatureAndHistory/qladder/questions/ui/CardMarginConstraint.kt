/*
 * Pins a composable to the parent's top-end corner with equal 34-unit margins on both edges, each
 * multiplied by ScreensUtils.getScreenScale(), so a scale of 1.5 gives 51dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.ScreensUtils
import androidx.compose.ui.unit.Dp

object CardMarginConstraint : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			end.linkTo(
				parent.end,
				margin = Dp(34 * ScreensUtils.getScreenScale())
			)
			top.linkTo(
				parent.top,
				margin = Dp(34 * ScreensUtils.getScreenScale())
			)
		}
	}
}
