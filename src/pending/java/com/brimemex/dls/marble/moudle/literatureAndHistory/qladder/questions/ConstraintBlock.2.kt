package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class ConstraintBlock (
    private val ref: ConstrainedLayoutReference
){
    fun constrainTo(scope : ConstrainScope) {
        // Links scope.top to ref.bottom with an 18dp gap, scaled by screenScale like every size here.
        scope.top.linkTo(
            ref.bottom,
            margin = 18.dp * com.brimemex.dls.marble.compose.support.screenScale
        )
    }
}
