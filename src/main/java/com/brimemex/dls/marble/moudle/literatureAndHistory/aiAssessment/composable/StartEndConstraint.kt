/*
 * Stateless constraint shared as one object that links an element's top to the parent's top and
 * its end to the parent's end.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.constraintlayout.compose.ConstrainScope

object StartEndConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top)
        constrain.end.linkTo(constrain.parent.end)
    }
}
