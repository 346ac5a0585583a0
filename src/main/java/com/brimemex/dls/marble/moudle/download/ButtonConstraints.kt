/*
 * Positions an element so it is vertically centered on a reference element and starts 5 dp after
 * that element's end edge.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ButtonConstraints(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerVerticallyTo(ref)
            start.linkTo(ref.end, margin = 5.dp)
        }
    }
}
