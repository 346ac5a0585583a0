package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** Spans between [reference] and [anchor] and links to an anchor of [reference] with a scaled 14dp margin. */
internal class PrivilegeDualAnchorConstraint(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)

    /**
     * The span ends come from two different references, while the margin link uses reference.
     * Swapping the constructor arguments changes the layout.
     */
    fun applyConstraints(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(reference.start)
        end.linkTo(anchor.start)
        // The margin is 14 * screenScale, so at a scale of 1 it is Dp(14).
        top.linkTo(reference.top, Dp(14 * screenScale))
    }
}
