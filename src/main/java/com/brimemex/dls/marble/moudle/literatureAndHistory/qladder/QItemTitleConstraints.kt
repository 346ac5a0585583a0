/*
 * Constraint block that centres an item horizontally on centerRef but positions it vertically from
 * anchorRef. The item's bottom ends 3 dp times screenScale above anchorRef's top, so a screenScale
 * of 2 gives a 6 dp gap.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** constrainAs 约束：对齐 [centerRef]，并以 [anchorRef] 为参照定位 */
internal class QItemTitleConstraints(
    private val centerRef: ConstrainedLayoutReference,
    private val anchorRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(centerRef)
        constrainAs.bottom.linkTo(anchorRef.top, (3 * screenScale).dp)
    }
}
