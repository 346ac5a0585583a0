/*
 * Constraint block that centers a composable on the given reference both horizontally and
 * vertically with no margins, so the two share one center point.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            centerTo(reference)
        }
    }
}
