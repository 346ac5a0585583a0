/*
 * Constraint lambda that centers an item horizontally on topAnchor and vertically on bottomAnchor,
 * so each axis follows a different reference.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartAndTop(
    val topAnchor: ConstrainedLayoutReference,
    val bottomAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(topAnchor)
        scope.centerVerticallyTo(bottomAnchor)
    }
}
