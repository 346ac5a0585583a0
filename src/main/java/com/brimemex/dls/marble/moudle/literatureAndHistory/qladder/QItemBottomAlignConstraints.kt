/*
 * A constrain block that centers an item horizontally on chainRef and places its top directly on
 * chainRef's bottom. The item hangs just below the reference with no gap.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QItemBottomAlignConstraints(
    private val chainRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(chainRef)
            top.linkTo(chainRef.bottom, 0.dp)
        }
    }
}
