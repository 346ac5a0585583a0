/*
 * Supplies a constraint lambda that bottom-aligns a widget with the first reference and starts it
 * just after the second reference's end.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class SpacedChainConstraintBlock(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(first.bottom)
        // The gap is twice the screen scale in dp, so a scale of 2 gives a 4 dp gap.
        scope.start.linkTo(second.end, (getScreenScale() * 2).dp)
    }
}
