/*
 * Constraint block that pins an item's start and top edges to ref's start and top with no margins,
 * placing it in ref's top-start corner.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** constrainAs 约束：以 [ref] 为参照 */
internal class QItemStartConstraints(private val ref: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(ref.start)
        constrainAs.top.linkTo(ref.top)
    }
}
