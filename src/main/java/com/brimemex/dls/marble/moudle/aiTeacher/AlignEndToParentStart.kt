/*
 * Constraint lambda that pins a composable's top to its parent's top and centers it horizontally;
 * invoke simply forwards to applyConstraints.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 顶部与父容器顶部对齐，水平居中
 */
object AlignEndToParentStart : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.centerHorizontallyTo(scope.parent)
    }
}
