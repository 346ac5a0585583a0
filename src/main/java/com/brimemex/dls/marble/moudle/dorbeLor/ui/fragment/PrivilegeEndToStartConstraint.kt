package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** Centers on [reference] and links to an anchor of it with a scaled 18dp margin. */
internal class PrivilegeEndToStartConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Delegates so the instance can be used as the constrain lambda itself.
     */
    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)

    /**
     * The margin is 18 * screenScale, for example Dp(27) at a scale of 1.5.
     */
    fun applyConstraints(constrainScope: ConstrainScope) = with(constrainScope) {
        centerHorizontallyTo(reference)
        top.linkTo(reference.top, Dp(18 * screenScale))
    }
}
