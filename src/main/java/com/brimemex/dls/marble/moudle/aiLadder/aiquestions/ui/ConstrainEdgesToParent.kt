/*
 * Anchors an element's start and top to the parent's start and top with zero margin.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEdgesToParent {
    fun applyEdgeConstraints(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
