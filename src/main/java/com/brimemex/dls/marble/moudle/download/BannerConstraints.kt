/*
 * Constraint block that centres an element horizontally in the parent and ties its bottom to the
 * top of the given reference with a -48.dp margin.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BannerConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyBannerConstraints(scope)

    fun applyBannerConstraints(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        scope.bottom.linkTo(reference.top, -48.dp)
    }
}
