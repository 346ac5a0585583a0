/*
 * Pins a composable 40 dp inside the parent's top and bottom, and stretches it from 16 dp past a
 * reference's end to the parent's end.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp


class ActionRowConstraints(private val endRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // 约束当前层级的顶部边界与组件的父的顶部边界，间距为40.dp，
        // 底部边界亦然，且填充当前组建的父的内部的选定区域
        scope.top.linkTo(scope.parent.top,margin = 40.dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = 40.dp)
        // fillToConstraints takes the width from the horizontal links, so both the start link and
        // the end link are needed for the stretch.
        scope.width = Dimension.fillToConstraints
        // 这表示当前组件的左边界将与外部组件的右边界对齐，并且二者之间有16dp的水平距离。
        scope.start.linkTo(endRef.end,margin = 16.dp)
        scope.end.linkTo(scope.parent.end)
    }
}
