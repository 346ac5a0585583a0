/*
 * Centers a composable on two different anchors: horizontally over startAnchor and vertically
 * within topAnchor.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// constrainAs 约束块
class ConstrainStartAndTopLinks(
    private val startAnchor: ConstrainedLayoutReference,
    private val topAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(startAnchor)
        // Vertical placement uses only topAnchor's edges, so startAnchor's height has no effect on
        // it.
        constrainAs.centerVerticallyTo(topAnchor)
    }
}
