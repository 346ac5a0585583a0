/*
 * Centers the constrained composable on its parent, horizontally and vertically, as a reusable
 * constrainAs block.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope

// constrainAs 约束块
object ConstrainBaselineToSelf : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerTo(constrainAs.parent)
    }
}
