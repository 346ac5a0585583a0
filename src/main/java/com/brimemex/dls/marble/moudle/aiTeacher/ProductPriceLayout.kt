/*
 * Constraint lambda that stretches a composable between the parent's edges, inset 23 scaled dp on
 * each side, and sets its top 55 scaled dp below layoutRef's top.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 左右撑满父容器，顶部在参照组件顶部下方
 */
class ProductPriceLayout(private val layoutRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, (screenScale * 23).dp)
        scope.end.linkTo(scope.parent.end, (23 * screenScale).dp)
        // fillToConstraints makes the width span the gap between the start and end links, for
        // example the parent width minus 46 dp at scale 1, while the height stays wrap content.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(layoutRef.top, (55 * screenScale).dp)
        scope.height = Dimension.wrapContent
    }
}
