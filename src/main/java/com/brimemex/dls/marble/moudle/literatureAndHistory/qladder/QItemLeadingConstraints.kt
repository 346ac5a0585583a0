/*
 * Constraint block that centres an item horizontally on ref and starts it below ref. The item's
 * top is 14 dp times screenScale under ref's bottom, so a screenScale of 2 leaves a 28 dp gap.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** constrainAs 约束：对齐 [ref]，并以 [ref] 为参照定位 */
internal class QItemLeadingConstraints(private val ref: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(ref)
        constrainAs.top.linkTo(ref.bottom, (14 * screenScale).dp)
    }
}
