/*
 * Builds a reusable constraint block that positions one element against two references.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

// Centers vertically on centerRef and places the start 5dp after previousRef's end.
class ContentConstraints(
    private val centerRef: ConstrainedLayoutReference,
    private val previousRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) =
        scope.applyConstraints()

    /**
     * Both links are applied together, so the element stays vertically centered on centerRef while
     * following previousRef horizontally.
     */
    private fun ConstrainScope.applyConstraints() {
        centerVerticallyTo(centerRef)
        start.linkTo(previousRef.end, 5.dp)
    }
}
