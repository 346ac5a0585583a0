/*
 * Centers a ConstraintLayout child within its parent on both the horizontal and vertical axes.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

public object ConstrainCenterToParent : Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainAs: ConstrainScope): Unit {
        constrainAs.centerTo(constrainAs.parent)
    }
}
