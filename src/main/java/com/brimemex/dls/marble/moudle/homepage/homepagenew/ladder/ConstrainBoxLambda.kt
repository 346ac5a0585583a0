/*
 * Builds a constraint block that places an item 8 dp below anchor, spanning from anchor's start to
 * 5 dp before endAnchor's start, with height following its content.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBoxLambda(
    private val anchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor.start)
        constrainAs.end.linkTo(endAnchor.start, 5.dp)
        // Fill-to-constraints makes the width equal the span between the two horizontal links.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.top.linkTo(anchor.bottom, 8.dp)
        constrainAs.height = Dimension.wrapContent
    }
}
