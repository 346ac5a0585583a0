/*
 * Constraint lambda that pins a composable to the parent's bottom-end corner, with gaps scaled by
 * screenScale; invoke forwards to applyConstraints.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 靠右下角排版
 */
object AlignIconRowCenter : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        // At screenScale 2 the end gap is 46 dp and the bottom gap is 44 dp.
        scope.end.linkTo(scope.parent.end, (23 * screenScale).dp)
        scope.bottom.linkTo(scope.parent.bottom, (22 * screenScale).dp)
    }
}
