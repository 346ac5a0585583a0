/*
 * Constraint lambda that centers a composable horizontally in its parent and keeps its bottom 22
 * scaled dp above the parent's bottom.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 水平居中，底部与父容器底部保持间距
 */
object ConstrainStartToParentEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        // At screenScale 1.5 this gap is 33 dp.
        scope.bottom.linkTo(scope.parent.bottom, (22 * screenScale).dp)
    }
}
