/*
 * A stateless constraint block that pins an element to its parent's top-end corner with no
 * margins.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.constraintlayout.compose.ConstrainScope

object TickIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
