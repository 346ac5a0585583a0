/*
 * Aligns a composable's top with the target's top and centers it horizontally in the parent,
 * whatever the target's horizontal position.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardHorizontalCenterConstraint(private val target: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			top.linkTo(target.top)
			centerHorizontallyTo(parent)
		}
	}
}
