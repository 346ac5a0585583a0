/*
 * Constraint block that places an element to the right of a reference: it is centred vertically on
 * the reference, with its start 8.dp after the reference's end.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * reference is the only anchor, and the parent is not used.
 */
class IconConstraints2(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyIconConstraints(scope)

    /**
     * centerVerticallyTo(reference) comes first, then an 8.dp offset from reference.end.
     */
    fun applyIconConstraints(scope: ConstrainScope) {
        scope.centerVerticallyTo(reference)
        scope.start.linkTo(reference.end, 8.dp)
    }
}
