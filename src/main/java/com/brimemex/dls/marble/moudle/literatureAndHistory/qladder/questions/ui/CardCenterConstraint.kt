/*
 * Centers a composable both horizontally and vertically within its parent.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

object CardCenterConstraint : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			centerTo(parent)
		}
	}
}
