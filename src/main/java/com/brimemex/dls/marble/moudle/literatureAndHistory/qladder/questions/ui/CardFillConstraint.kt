/*
 * Stretches a composable over the target's bounds by linking each of its four edges to the
 * target's matching edge.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CardFillConstraint(private val target: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			start.linkTo(target.start)
			top.linkTo(target.top)
			end.linkTo(target.end)
			bottom.linkTo(target.bottom)
			// fillToConstraints makes width and height span the linked edges instead of wrapping
			// content, so the composable takes the target's size.
			width = Dimension.fillToConstraints
			height = Dimension.fillToConstraints
		}
	}
}
