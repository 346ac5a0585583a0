/*
 * Pins a composable to the parent's top-end corner, 51 units in from the end and 9 down from the
 * top, each multiplied by ScreensUtils.getScreenScale().
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.ScreensUtils
import androidx.compose.ui.unit.Dp

object CardBottomConstraint : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			// With a scale of 2, these margins become 102dp and 18dp.
			end.linkTo(
				parent.end,
				margin = Dp(51 * ScreensUtils.getScreenScale())
			)
			top.linkTo(
				parent.top,
				margin = Dp(9 * ScreensUtils.getScreenScale())
			)
		}
	}
}
