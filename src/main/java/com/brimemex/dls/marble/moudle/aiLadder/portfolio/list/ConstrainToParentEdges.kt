package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Holds no state, so one shared object serves every caller that pins an element to the parent's
 * top-start corner.
 */
internal object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
