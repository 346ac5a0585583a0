package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A stateless constraint held in one shared object. It passes scope.parent to scope.h.
 */
object ParentAnchorConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.centerVerticallyTo(scope.parent)
    }
}
