/*
 * Provides shared constraints that pin a composable to its parent's top and stretch it between the
 * parent's start and end.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope

val ConstraintBlock: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
