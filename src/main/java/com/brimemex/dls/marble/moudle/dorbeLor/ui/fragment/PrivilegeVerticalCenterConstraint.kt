/*
 * Constraint block for constrainAs. It gives the element the horizontal extent of reference and
 * places its top just above reference's bottom edge.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

/** Spans between two vertical anchors of [reference] and overlaps it by a scaled 5dp. */
internal class PrivilegeVerticalCenterConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)

    fun applyConstraints(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(reference.start)
        end.linkTo(reference.end)
        // Without this, the width would wrap its content instead of stretching between the start
        // and end links.
        width = Dimension.fillToConstraints
        // The negative margin moves the top up by 5 × screenScale dp.
        top.linkTo(reference.bottom, Dp(-5 * screenScale))
    }
}
