/*
 * Constraint lambda built from three anchors: centered horizontally on topAnchor, with its top
 * tied to bottomAnchor's bottom and its bottom tied to sideAnchor's bottom.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBottomAndSides(
    val topAnchor: ConstrainedLayoutReference,
    val bottomAnchor: ConstrainedLayoutReference,
    val sideAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(topAnchor)
        // With both vertical edges linked, the item sits between those two edges at the default
        // centered bias.
        scope.top.linkTo(bottomAnchor.bottom)
        scope.bottom.linkTo(sideAnchor.bottom)
    }
}
