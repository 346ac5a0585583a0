/*
 * Centers a composable vertically in the parent through its top and bottom links, and places its
 * start edge 11 dp in from the parent's start.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp


class EndConstraints :(ConstrainScope) -> Unit{

    override fun invoke(scope: ConstrainScope) {

        // 约束当前被观察层级的上边界与组件的父的上边界一致，
        // 亦然与底边界，
        // 并且，当前被观察层级的头部边界与组件的父组件之间的间距为11dp
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start,margin = 11.dp)
    }
}
