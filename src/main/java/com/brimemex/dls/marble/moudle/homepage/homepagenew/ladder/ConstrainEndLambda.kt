/*
 * Builds a constraint block that centers an item horizontally on anchor and links its bottom to
 * anchor's top with a margin of minus 5 dp.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainEndLambda(private val anchor:ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(anchor)
        constrainAs.bottom.linkTo(anchor.top, (-5).dp)
    }
}
