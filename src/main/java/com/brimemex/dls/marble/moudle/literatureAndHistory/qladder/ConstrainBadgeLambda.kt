package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale

/**
 * Constraint block that pins an element 12 dp below the parent's top and 14 dp from its start,
 * each multiplied by getScreenScale().
 */
object ConstrainBadgeLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // With a scale of 1.5, the margins become 18 dp and 21 dp.
            top.linkTo(parent.top, ((12 * getScreenScale())).dp)
            start.linkTo(anchor = parent.start, margin = ((14 * getScreenScale())).dp)
        }
    }
}
