/*
 * Builds a constraint block placing an item 12 dp from the parent's start and 16 dp below anchor's
 * bottom; width and height keep their defaults.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainIconLambda(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 12.dp)
        constrainAs.top.linkTo(anchor.bottom, 16.dp)
    }
}
