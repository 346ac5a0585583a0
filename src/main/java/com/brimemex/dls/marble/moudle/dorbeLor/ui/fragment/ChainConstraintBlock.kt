/*
 * Supplies a constraint lambda for Compose ConstraintLayout that aligns a widget's start with the
 * first reference's start and centers it vertically on the second reference.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChainConstraintBlock(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(first.start)
        scope.centerVerticallyTo(second)
    }
}
