/*
 * Anchors a composable at a fixed offset from the parent's top-start corner, 16 dp down and 65 dp
 * in, with no end or bottom link.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

class CenterConstraints:(ConstrainScope) -> Unit{

    override fun invoke(scope: ConstrainScope) {

        // 约束当前被观察层级的顶部与父的顶部的垂直间距为16dp
        // 约束当前被观察层级的左边界与父容器的左边边界水平的间距为65.dp
        scope.top.linkTo(scope.parent.top,margin = 16.dp)
        scope.start.linkTo(scope.parent.start,margin = 65.dp)
    }
}
