/*
 * Pins a constrained composable to its parent's top-end corner, used where a ConstrainScope lambda
 * is expected.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.constraintlayout.compose.ConstrainScope

import kotlin.jvm.functions.Function1

object ContentConstraints: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
