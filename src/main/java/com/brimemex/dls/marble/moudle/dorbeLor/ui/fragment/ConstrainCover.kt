/*
 * Constraint block that places a view to the right of the referenced row, stretching to the
 * parent's end and matching the row's vertical span.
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
class ConstrainCover(private val rowRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Margins are scaled by screenScale before becoming dp, e.g. scale 2 gives 18.dp.
        constrainAs.start.linkTo(rowRef.end, (9 * screenScale).dp)
        constrainAs.end.linkTo(constrainAs.parent.end, (23 * screenScale).dp)
        constrainAs.top.linkTo(rowRef.top)
        constrainAs.bottom.linkTo(rowRef.bottom)
        // Both dimensions fill the space left between the links.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
