/*
 * Places an element just after previous on the horizontal axis and centres it vertically on other,
 * with a small gap scaled by screenScale.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainBelowPreviousLayout(
    private val previous: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = constrainBelowPrevious(scope)

    private fun constrainBelowPrevious(constrainScope: ConstrainScope) = with(constrainScope) {
        // The gap grows with screenScale: at 2 it is 10.dp.
        start.linkTo(previous.end, margin = (5 * screenScale).dp)
        centerVerticallyTo(other)
    }
}
