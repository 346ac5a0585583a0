/*
 * Anchors a composable 16 dp in from its parent's start and 12 dp up from its parent's bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.dp

object ConstrainBlock : Function1<ConstrainScope, Unit> {
    fun applyConstraints(
        constrainScope: ConstrainScope,
    ) {
        constrainScope.start.linkTo(constrainScope.parent.start, dp(16))
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, dp(12))
    }

    /**
     * Lets the object itself be passed wherever a constrain lambda is expected.
     */
    override fun invoke(
        constrainScope: ConstrainScope
    ) {
        applyConstraints(constrainScope)
    }
}
