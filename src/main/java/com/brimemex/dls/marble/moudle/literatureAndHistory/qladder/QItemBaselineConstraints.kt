/*
 * Constraint block that centres an item horizontally on ref and places the item's top edge
 * directly on ref's bottom, with no margin, so the item sits right under ref.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** constrainAs 约束：对齐 [ref]，并以 [ref] 为参照定位 */
internal class QItemBaselineConstraints(private val ref: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(ref)
        constrainAs.top.linkTo(ref.bottom)
    }
}
