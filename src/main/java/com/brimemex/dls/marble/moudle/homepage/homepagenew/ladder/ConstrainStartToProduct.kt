/*
 * Places an element directly below the product reference by linking its top to the product's
 * bottom with no margin, leaving horizontal position unconstrained.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainStartToProduct(
    private val productRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(cs: ConstrainScope) {
        cs.top.linkTo(productRef.bottom, 0.dp)
    }
}
