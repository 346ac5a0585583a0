/*
 * Places a composable level with the target's top edge and centered horizontally on the target's
 * end edge.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardBarrierConstraint(private val target: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			top.linkTo(target.top)
			centerAround(target.end)
		}
	}
}
