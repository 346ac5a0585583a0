/*
 * Constraint block for constrainAs that places the element 24 sdp below the parent's top and
 * aligns its end with the parent's end.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.sdp

/**
 * constrainAs 的约束块。
 */
object ConstraintsBlock : Function1<ConstrainScope, Unit> {
    fun applyConstraints(scope: ConstrainScope) {
        val anchorStart = scope.top
        val anchorBottom = scope.parent.top
        anchorStart.linkTo(anchorBottom, 24.sdp)
        scope.end.linkTo(scope.parent.end)
    }

    /**
     * This lets the object be passed wherever a (ConstrainScope) -> Unit lambda is expected.
     */
    override fun invoke(scope: ConstrainScope) = applyConstraints(scope)
}
