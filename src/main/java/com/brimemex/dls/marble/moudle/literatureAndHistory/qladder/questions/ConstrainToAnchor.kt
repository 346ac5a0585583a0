/*
 * Lets an anchor reference be passed wherever a ConstrainScope block is expected, centering the
 * constrained element on that anchor.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToAnchor(
    val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        constrainTo(scope)
    }

    fun constrainTo(scope: ConstrainScope) {
        scope.centerTo(anchor)
    }
}
