/*
 * Constraint block that insets an item from ref's start edge by 32 dp times screenScale. It links
 * the item's bottom to ref's top with a negative margin of 4 scaled dp, so the item overlaps ref's
 * top edge.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** constrainAs 约束：以 [ref] 为参照，间距随屏幕缩放 */
internal class QItemIconConstraints(private val ref: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(ref.start, (32 * screenScale).dp)
        constrainAs.bottom.linkTo(ref.top, (-4 * screenScale).dp)
    }
}
