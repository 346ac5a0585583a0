/*
 * A constrain block that centers an item horizontally on chainRef and rests its bottom edge
 * directly on doubleRef's top. There is no gap, so screenScale is not applied.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QItemBelowSpacedConstraints(
    private val chainRef: ConstrainedLayoutReference,
    private val doubleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(chainRef)
            bottom.linkTo(doubleRef.top, 0.dp)
        }
    }
}
