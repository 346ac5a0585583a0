/*
 * Constraint block for a title that sits near the top of the row reference and stretches up to the
 * start of a neighbouring reference.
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
class ConstrainTitleRow(
    private val rowRef: ConstrainedLayoutReference,
    private val otherRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(rowRef.start, (11 * screenScale).dp)
        // Ends 11 scaled dp before the other reference's start.
        constrainAs.end.linkTo(otherRef.start, (11 * screenScale).dp)
        constrainAs.width = Dimension.fillToConstraints
        // With no bottom link, the height wraps its content.
        constrainAs.top.linkTo(rowRef.top, (14 * screenScale).dp)
    }
}
