/*
 * Constraint block with the same links as QItemBottomConstraints: the item is centred on ref, and
 * its bottom is held 37 dp times screenScale above ref's bottom, so a screenScale of 1 leaves a 37
 * dp gap.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** constrainAs 约束：对齐 [ref]，并以 [ref] 为参照定位 */
internal class QItemTrailingConstraints(private val ref: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(ref)
        constrainAs.bottom.linkTo(ref.bottom, (37 * screenScale).dp)
    }
}
