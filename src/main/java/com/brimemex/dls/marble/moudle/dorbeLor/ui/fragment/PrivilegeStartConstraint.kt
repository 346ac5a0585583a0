package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** Centers on [reference] and links to an anchor of [anchor] with a scaled 14dp margin. */
internal class PrivilegeStartConstraint(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Delegates so the instance can be used as the constrain lambda itself.
     */
    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)

    /**
     * The margin link targets anchor, not reference. At a scale of 1.5 the margin is Dp(21).
     */
    fun applyConstraints(constrainScope: ConstrainScope) = with(constrainScope) {
        centerHorizontallyTo(reference)
        top.linkTo(anchor.bottom, Dp(14 * screenScale))
    }
}
