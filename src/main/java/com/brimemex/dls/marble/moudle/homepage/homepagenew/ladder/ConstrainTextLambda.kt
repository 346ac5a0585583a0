/*
 * Builds a constraint block that puts an item 14 dp below anchor's bottom, with its end 12 dp in
 * from anchor's end.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTextLambda(private val anchor:ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor.bottom, 14.dp)
        constrainAs.end.linkTo(anchor.end, 12.dp)
    }
}
