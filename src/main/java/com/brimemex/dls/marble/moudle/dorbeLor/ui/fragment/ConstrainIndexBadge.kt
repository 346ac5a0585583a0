package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale

/**
 * An object with no references: every anchor comes from constrainAs.parent. At scale 1 the margins
 * are 47, 47 and 9 dp.
 */
object ConstrainIndexBadge : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, Dp(47f * getScreenScale()))
        constrainAs.end.linkTo(constrainAs.parent.end, Dp(47f * getScreenScale()))
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.top.linkTo(constrainAs.parent.top, Dp(9f * getScreenScale()))
        constrainAs.height = Dimension.ratio("585:72")
    }
}
