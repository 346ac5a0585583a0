/*
 * Pins a constrained element's end edge flush to the end edge of ref. As a Function1, an instance
 * can stand in for a ConstrainScope lambda, and invoke just delegates to applyConstraints.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function1

class CardBadgeConstraint(private val ref: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(ref.end, margin = 0.dp)
    }

    override fun invoke(constrainScope: ConstrainScope) {
        applyConstraints(constrainScope)
    }
}
