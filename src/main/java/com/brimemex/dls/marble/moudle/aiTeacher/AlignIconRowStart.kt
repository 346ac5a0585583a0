/*
 * Constraint lambda that pins a composable to the parent's bottom-start corner; invoke forwards to
 * applyConstraints.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 靠左下角排版
 */
object AlignIconRowStart : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        // The gaps grow with screenScale: at 1.0 they are 23 dp from the start and 22 dp from the
        // bottom.
        scope.start.linkTo(scope.parent.start, (23 * screenScale).dp)
        scope.bottom.linkTo(scope.parent.bottom, (22 * screenScale).dp)
    }
}
