package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object SubtitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.e(constrainScope.x())
        // This 86 dp offset is measured from the same anchor the title uses with 8 dp.
        constrainScope.G().b(constrainScope.x().q(), 86.dp)
    }
}
