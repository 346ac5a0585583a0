/*
 * Constraint block that lays a view under the label reference, inset 24 scaled dp from each side
 * of the row reference.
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
class ConstrainTimeLabels(
    private val rowRef: ConstrainedLayoutReference,
    private val labelRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(rowRef.start, (24 * screenScale).dp)
        constrainAs.end.linkTo(rowRef.end, (24 * screenScale).dp)
        // Sits 7 scaled dp below the label.
        constrainAs.top.linkTo(labelRef.bottom, (7 * screenScale).dp)
        // Width fills the inset span of the row; height follows the content.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
