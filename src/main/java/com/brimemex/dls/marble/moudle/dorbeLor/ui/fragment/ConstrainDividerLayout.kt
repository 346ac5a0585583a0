/*
 * Puts an element right after reference, one scaled unit from its end, and centres it vertically
 * on reference.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainDividerLayout(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainDivider(scope)
    }

    private fun constrainDivider(constrainScope: ConstrainScope) = with(constrainScope) {
        centerVerticallyTo(reference)
        // No end link or width is set, so the element keeps its own measured size.
        start.linkTo(reference.end, margin = (1 * screenScale).dp)
    }
}
