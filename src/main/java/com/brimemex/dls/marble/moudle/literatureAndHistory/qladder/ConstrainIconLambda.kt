package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale

/**
 * Constraint block that places an element 79 dp below the parent's top, scaled by
 * getScreenScale(); only the top edge is constrained.
 */
object ConstrainIconLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // A scale of 2 gives 158 dp.
            top.linkTo(parent.top, ((79 * getScreenScale())).dp)
        }
    }
}
