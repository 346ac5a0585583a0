package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Remembered once by LadderLineConstraintContent, since this object holds no state.
 */
object TopEndConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.G().b(constrain.x().q())
        constrain.s().a(constrain.x().m())
    }
}
