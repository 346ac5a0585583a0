/*
 * Constraint lambda that places a composable against the rowRef given at construction, tying its
 * bottom to rowRef's top and its start 50 scaled dp past rowRef's start.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 底部对齐参照组件顶部，起始边对齐参照组件起始边
 */
class AlignTopToRowOffset(private val rowRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        // The margin factor is negative, so at screenScale 2 the value passed is -10 dp.
        scope.bottom.linkTo(rowRef.top, (-5 * screenScale).dp)
        scope.start.linkTo(rowRef.start, (50 * screenScale).dp)
    }
}
