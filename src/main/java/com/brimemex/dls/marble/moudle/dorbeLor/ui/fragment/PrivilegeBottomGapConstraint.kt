package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** Centers on [reference] and links to an anchor of [anchor] with a scaled 8dp margin. */
internal class PrivilegeBottomGapConstraint(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Lets an instance be passed directly wherever a constrain block lambda is expected.
     */
    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)

    /**
     * The gap scales with screenScale: at a scale of 1.5 it is Dp(12), and at 1 it is plain 8dp.
     */
    fun applyConstraints(constrainScope: ConstrainScope) = with(constrainScope) {
        centerHorizontallyTo(reference)
        top.linkTo(anchor.bottom, Dp(8 * screenScale))
    }
}
