package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Centers on [reference] and links to an anchor of [anchor] without a margin. */
internal class PrivilegeBarrierConstraint(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Delegates so the instance can be used as the constrain lambda itself.
     */
    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)

    fun applyConstraints(constrainScope: ConstrainScope) = with(constrainScope) {
        centerHorizontallyTo(reference)
        // No margin is passed, so unlike the other Privilege constraints there is no
        // screenScale-based gap here.
        top.linkTo(anchor.top)
    }
}
