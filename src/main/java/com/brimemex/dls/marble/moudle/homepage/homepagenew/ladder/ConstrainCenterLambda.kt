/*
 * A single shared constraint block that centers an item vertically in the parent and keeps its end
 * 1 dp from the parent's end.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainCenterLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, 1.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
