/*
 * Constraint block that pins a child's start and top edges to the parent's, each with a 12 dp
 * margin.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object PlanTypeItemConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope): Unit = with(constrainScope)
    {
        start.linkTo(parent.start, 12.dp)
        top.linkTo(parent.top, 12.dp)
    }
}
