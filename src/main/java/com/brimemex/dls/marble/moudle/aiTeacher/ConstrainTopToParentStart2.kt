/*
 * Constraint lambda whose single rule pins the bottom edge to the parent's bottom with no margin;
 * invoke forwards to applyConstraints.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 底部与父容器底部对齐
 */
object ConstrainTopToParentStart2 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
