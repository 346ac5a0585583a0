/*
 * Places a constrained element's start edge 15 dp after ref's end edge. As a Function1 it can
 * stand in for a ConstrainScope lambda, and invoke delegates to applyConstraints.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function1

class CardTitleConstraint(private val ref: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(ref.end, margin = 15.dp)
    }

    override fun invoke(constrainScope: ConstrainScope) {
        applyConstraints(constrainScope)
    }
}
