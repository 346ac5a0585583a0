/*
 * Singleton constrain block linking only an element's bottom to its parent's bottom, without
 * horizontal constraints.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraint : ((@JvmSuppressWildcards ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
