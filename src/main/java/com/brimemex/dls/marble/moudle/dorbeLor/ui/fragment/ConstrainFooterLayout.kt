/*
 * Anchors an element after first, at a fixed scaled distance below the top of second.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainFooterLayout(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = constrainFooter(scope)

    private fun constrainFooter(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(first.end, margin = (16 * screenScale).dp)
        // Only start and top are linked, so the element keeps its own size. At screenScale 1 the
        // offsets are 16.dp and 18.dp.
        top.linkTo(second.top, margin = (18 * screenScale).dp)
    }
}
