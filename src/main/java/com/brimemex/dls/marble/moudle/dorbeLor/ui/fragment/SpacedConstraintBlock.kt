/*
 * Supplies a constraint lambda that places a widget after one reference's end and centers it
 * vertically on that reference.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class SpacedConstraintBlock(
    private val first: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // The gap is five times the screen scale in dp, so a scale of 2 gives 10 dp.
        scope.start.linkTo(first.end, (getScreenScale() * 5).dp)
        scope.centerVerticallyTo(first)
    }
}
