/*
 * Anchors an element to the parent's top-start corner with zero margins; being an object, one
 * shared instance serves every constrain call.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentEdges : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, margin = 0.dp)
        constrainScope.top.linkTo(constrainScope.parent.top, margin = 0.dp)
    }
}
