/*
 * Constraint block that links only the element's end to the parent's end, with a margin of minus
 * ten dp times the screen scale.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale

private object OffsetConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, (-10 * getScreenScale()).dp)
    }
}
