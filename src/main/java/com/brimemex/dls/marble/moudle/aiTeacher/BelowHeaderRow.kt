/*
 * Constraint lambda that centers a composable horizontally on rowRef and puts its top 12 scaled dp
 * below rowRef's top; invoke forwards to applyConstraints.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 相对参照组件水平居中，顶部在参照组件顶部下方
 */
class BelowHeaderRow(private val rowRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.centerHorizontallyTo(rowRef)
        scope.top.linkTo(rowRef.top, (12 * screenScale).dp)
    }
}
