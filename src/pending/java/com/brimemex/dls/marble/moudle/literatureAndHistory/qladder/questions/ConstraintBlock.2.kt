package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class ConstraintBlock (
    private val ref: ConstrainedLayoutReference
){
    fun constrainTo(scope : ConstrainScope) {
        // Links scope.G() to ref.k() with an 18dp gap, scaled by screenScale like every size here.
        scope.G().linkTo(
            ref.k(),
            margin = 18.dp * com.brimemex.dls.marble.compose.support.screenScale
        )
    }
}
