/*
 * Places a composable below the target and centers it horizontally in the parent, while the
 * constructor's condition picks which reference bounds its bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardConditionalConstraint(
	private val target: ConstrainedLayoutReference,
	private val condition: Boolean,
	private val trueTarget: ConstrainedLayoutReference,
	private val falseTarget: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			top.linkTo(target.bottom)
			// True ties the bottom to trueTarget's top edge, and false ties it to falseTarget's
			// bottom edge, so the two cases differ in edge as well as reference.
			if (condition) bottom.linkTo(trueTarget.top)
			else bottom.linkTo(falseTarget.bottom)
			centerHorizontallyTo(parent)
		}
	}
}
