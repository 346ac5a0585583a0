package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale

/**
 * Constraint block that links an element's bottom to the parent's bottom with a negative margin of
 * 10 dp times getScreenScale().
 */
object ConstrainStartLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // A scale of 1.2 gives a margin of -12 dp.
            bottom.linkTo(parent.bottom, ((-10 * getScreenScale())).dp)
        }
    }
}
