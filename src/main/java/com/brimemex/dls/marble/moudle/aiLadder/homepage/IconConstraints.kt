/*
 * Constraint block that pins an element to its parent's top-end corner, with top and end margins
 * of 18 and 22 dp multiplied by the screen scale.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale

private object IconConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, (18 * getScreenScale()).dp)
        constrainAs.end.linkTo(constrainAs.parent.end, (22 * getScreenScale()).dp)
    }
}
