/*
 * Constraint block that centres an element vertically in its parent and puts its start five scaled
 * dp from the parent's start, leaving its end free.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale

private object TextConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(constrainAs.parent)
        constrainAs.start.linkTo(constrainAs.parent.start, (5 * getScreenScale()).dp)
    }
}
