/*
 * Centers a composable vertically in the parent by linking both its top and its bottom, and pins
 * its end edge 40 dp inside the parent's end.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp


class EndAlignConstraints:(ConstrainScope) -> Unit{

    override fun invoke(scope: ConstrainScope) {

        // 约束当前被观察层级的上边界与组件的父的上边界一致，
        // 亦然与底边界，
        // 并且，当前被观察层级的结束边界与组件的父组件之间的间距为40dp
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end,margin = 40.dp)
    }
}
