/*
 * Places an element 12 dp after the label's end and stretches it vertically from 12 dp below the
 * parent's top to 12 dp above the product's bottom.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainWithMargins(
    private val productRef: ConstrainedLayoutReference,
    private val labelRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(cs: ConstrainScope) {
        cs.top.linkTo(cs.parent.top, 12.dp)
        cs.bottom.linkTo(productRef.bottom, 12.dp)
        cs.width = Dimension.wrapContent
        cs.start.linkTo(labelRef.end, margin = 12.dp)
        // The height is the span between the two vertical links minus both margins, e.g. a product
        // bottom at 100 dp gives 100 − 24 = 76 dp.
        cs.height = Dimension.fillToConstraints
    }
}
