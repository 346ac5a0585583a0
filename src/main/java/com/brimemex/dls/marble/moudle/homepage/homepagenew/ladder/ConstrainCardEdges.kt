/*
 * Lays an element over the product reference's trailing side. Top, bottom and end are pinned to
 * the product's edges with zero margin, and the width wraps the content.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainCardEdges(
    private val productRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(cs: ConstrainScope) {
        cs.top.linkTo(productRef.top, 0.dp)
        cs.bottom.linkTo(productRef.bottom, 0.dp)
        // With only the end linked horizontally, the element's start is free, so it grows leftward
        // as its content widens.
        cs.width = Dimension.wrapContent
        cs.end.linkTo(productRef.end, 0.dp)
    }
}
