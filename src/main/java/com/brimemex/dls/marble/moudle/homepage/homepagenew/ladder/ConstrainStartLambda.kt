/*
 * Builds a constraint block that centers an item horizontally on anchor and puts its top 8 dp
 * below anchor's bottom, so it hangs under anchor's midpoint.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartLambda(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(anchor)
        constrainAs.top.linkTo(anchor.bottom, 8.dp)
    }
}
