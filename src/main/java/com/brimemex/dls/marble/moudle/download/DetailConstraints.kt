/*
 * Constraint block that aligns an element's start with one reference's start and places its top
 * 10.dp below a second reference's bottom.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * reference sets the horizontal anchor and other sets the vertical one.
 */
class DetailConstraints(
    private val reference: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyDetailConstraints(scope)

    fun applyDetailConstraints(scope: ConstrainScope) {
        scope.start.linkTo(reference.start)
        scope.top.linkTo(other.bottom, 10.dp)
    }
}
