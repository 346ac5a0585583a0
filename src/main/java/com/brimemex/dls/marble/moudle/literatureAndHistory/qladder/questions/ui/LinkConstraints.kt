/*
 * Constraint block for constrainAs that puts an element right after anchor's end edge, with no
 * margin, and aligns its top with target's top.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LinkConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val target: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.applyConstraints()
    }

    private fun ConstrainScope.applyConstraints() {
        start.linkTo(anchor.end)
        top.linkTo(target.top)
    }
}
