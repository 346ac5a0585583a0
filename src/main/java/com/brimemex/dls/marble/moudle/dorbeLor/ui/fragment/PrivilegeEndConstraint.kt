package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** Centers on [reference] and links to an anchor of it with a scaled 23dp margin. */
internal class PrivilegeEndConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Delegates so the instance can be used as the constrain lambda itself.
     */
    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)

    /**
     * The margin is 23 * screenScale, for example Dp(46) at a scale of 2.
     */
    fun applyConstraints(constrainScope: ConstrainScope) = with(constrainScope) {
        centerHorizontallyTo(reference)
        bottom.linkTo(reference.bottom, Dp(23 * screenScale))
    }
}
