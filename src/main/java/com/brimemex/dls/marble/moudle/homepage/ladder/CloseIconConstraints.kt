package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object CloseIconConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // The top link has no margin. Only the end link is offset, by 5 dp.
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end, 5.dp)
    }
}
