package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** Spans between [reference] and [anchor] and links to an anchor of [anchor] with a scaled 14dp margin. */
internal class PrivilegeHorizontalChainConstraint(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)

    /**
     * Unlike the dual-anchor variant, the margin link here targets anchor rather than reference.
     */
    fun applyConstraints(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(reference.end)
        end.linkTo(anchor.end)
        // The margin is 14 * screenScale, for example Dp(21) at a scale of 1.5.
        top.linkTo(anchor.top, Dp(14 * screenScale))
    }
}
