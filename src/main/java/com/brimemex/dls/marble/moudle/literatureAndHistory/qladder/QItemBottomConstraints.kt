/*
 * Constraint block that centres an item horizontally on ref and keeps the item's bottom a
 * screen-scaled distance above ref's bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** constrainAs 约束：对齐 [ref]，并以 [ref] 为参照定位 */
internal class QItemBottomConstraints(private val ref: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(ref)
        // The margin is 37 dp times screenScale, so a screenScale of 2 gives a 74 dp gap.
        constrainAs.bottom.linkTo(ref.bottom, (37 * screenScale).dp)
    }
}
