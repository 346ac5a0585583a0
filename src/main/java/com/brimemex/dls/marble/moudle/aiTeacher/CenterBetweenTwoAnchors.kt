/*
 * Constraint lambda that centers a composable horizontally in the parent and vertically in the gap
 * between first's bottom and second's top.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 水平居中，竖直方向位于两个组件之间
 */
class CenterBetweenTwoAnchors(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        // top 对齐 first 的 bottom，bottom 对齐 second 的 top
        scope.centerHorizontallyTo(scope.parent)
        // With both top and bottom linked and no margins, the default bias centers the composable
        // between the two anchors.
        scope.top.linkTo(first.bottom)
        scope.bottom.linkTo(second.top)
    }
}
