/*
 * Aligns an element's start with reference's start and puts its top 21 scaled dp below reference's
 * bottom, so it stacks underneath.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstrainTrailingLabel(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(reference.start)
        constrainAs.top.linkTo(reference.bottom, Dp(21f * getScreenScale()))
    }
}
