/*
 * Places an element 9 dp, scaled by dpFactor, from the parent's start and 55 scaled dp from its
 * top.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import screen.dpFactor

private val Constraint_Offset: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, margin = (9 * dpFactor).dp)
    top.linkTo(parent.top, margin = (55 * dpFactor).dp)
}
