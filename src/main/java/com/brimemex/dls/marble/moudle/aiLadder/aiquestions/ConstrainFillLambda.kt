/*
 * Pins only the top edge to the parent's top and leaves the horizontal position free.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.constraintlayout.compose.ConstrainScope

private val Constraint_Fill: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
}
