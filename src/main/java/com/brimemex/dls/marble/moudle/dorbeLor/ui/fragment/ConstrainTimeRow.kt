/*
 * Constraint block that fits a view between one reference's bottom and another's top, inset
 * horizontally inside the row reference.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 将子视图约束到当前布局，通过构造函数外部传递约束引用
 */
class ConstrainTimeRow(
    private val rowRef: ConstrainedLayoutReference,
    private val otherRef: ConstrainedLayoutReference,
    private val thirdRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(rowRef.start, (22 * screenScale).dp)
        constrainAs.end.linkTo(rowRef.end, (22 * screenScale).dp)
        // Width stretches across the row minus 22 scaled dp on each side.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.top.linkTo(otherRef.bottom)
        // With no height set, both links center the view vertically between the two references.
        constrainAs.bottom.linkTo(thirdRef.top)
    }
}
