/*
 * Places an element inside reference, 18 scaled dp from its start and 14 from its top and bottom,
 * with the width taken from the resulting height.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstrainDurationRow(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(reference.start, Dp(18f * getScreenScale()))
        constrainAs.top.linkTo(reference.top, Dp(14f * getScreenScale()))
        constrainAs.bottom.linkTo(reference.bottom, Dp(14f * getScreenScale()))
        constrainAs.height = Dimension.fillToConstraints
        // Width is height × 41/31; for example, a 62 dp height gives an 82 dp width.
        constrainAs.width = Dimension.ratio("41:31")
    }
}
