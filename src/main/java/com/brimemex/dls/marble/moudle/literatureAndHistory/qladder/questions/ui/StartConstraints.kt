/*
 * Constraint block that sets an element in from the parent's start by 25dp times screenScale,
 * which is 37.5dp at a scale of 1.5, and lines its bottom up with anchor's bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.brimemex.dls.marble.compose.support.screenScale

class StartConstraints(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.applyConstraints()
    }

    private fun ConstrainScope.applyConstraints() {
        start.linkTo(parent.start, (25 * screenScale()).dp)
        bottom.linkTo(anchor.bottom)
    }
}
