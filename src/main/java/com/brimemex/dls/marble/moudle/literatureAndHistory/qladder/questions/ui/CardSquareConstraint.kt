/*
 * Sizes a composable as a square centered horizontally in the parent, with its height spanning the
 * parent minus scaled 50-unit margins at top and bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.ScreensUtils
import androidx.compose.ui.unit.Dp

object CardSquareConstraint : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			top.linkTo(
				parent.top,
				margin = Dp(50 * ScreensUtils.getScreenScale())
			)
			bottom.linkTo(
				parent.bottom,
				margin = Dp(50 * ScreensUtils.getScreenScale())
			)
			height = Dimension.fillToConstraints
			// The 1:1 ratio takes the width from the constrained height, so a 600dp parent with
			// 50dp margins yields a 500dp square.
			width = Dimension.ratio("1:1")
			centerHorizontallyTo(parent)
		}
	}
}
