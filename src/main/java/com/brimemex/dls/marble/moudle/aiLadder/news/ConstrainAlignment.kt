/*
 * A singleton constraint block that centers a composable on its parent when passed to constrainAs.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainAlignment : Function1<ConstrainScope, Unit> {
    fun alignConstraint(constrainAs: ConstrainScope) {
        constrainAs.centerTo(constrainAs.parent)
    }

    override fun invoke(constrainAs: ConstrainScope) {
        alignConstraint(constrainAs)
    }
}
