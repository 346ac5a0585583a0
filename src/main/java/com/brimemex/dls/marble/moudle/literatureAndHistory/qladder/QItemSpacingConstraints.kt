/*
 * Constraint block that centres an item on centerRef and sizes its height from two vertical links:
 * one from its top to anchorRef's top, one from its bottom to centerRef's top.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

/** constrainAs 约束：对齐 [centerRef]，两端分别连到 [centerRef] 与 [anchorRef] */
internal class QItemSpacingConstraints(
    private val centerRef: ConstrainedLayoutReference,
    private val anchorRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(centerRef)
        constrainAs.bottom.linkTo(centerRef.top, (-20 * screenScale).dp)
        constrainAs.top.linkTo(anchorRef.top, (14 * screenScale).dp)
        // The height is the span those two links leave, so moving either reference resizes the
        // item.
        constrainAs.height = Dimension.fillToConstraints
    }
}
