/*
 * Fills the area inside first, inset on three sides and ending before second starts, so the
 * element stretches to whatever space those links leave.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainBodyLayout(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = constrainBody(scope)

    private fun constrainBody(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(first.start, margin = (14 * screenScale).dp)
        end.linkTo(second.start, margin = (18 * screenScale).dp)
        top.linkTo(first.top, margin = (14 * screenScale).dp)
        bottom.linkTo(first.bottom, margin = (14 * screenScale).dp)
        // fillToConstraints lets the links set the size. With first 200.dp tall and screenScale 1,
        // the height is 200 - 14 - 14 = 172.dp.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
