/*
 * Anchors a composable 40 dp below the parent's top and 45 dp past a reference's end. It has no
 * bottom or end link, so its size is never stretched.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp


class RowConstraints(private val endRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // 约束当前层级的顶部边界与组件的父的顶部边界，间距为40.dp，
        // 约束当前层级的起始边界与引用组件的结束边界，间距为45.dp
        scope.top.linkTo(scope.parent.top,margin = 40.dp)
        scope.start.linkTo(endRef.end,margin = 45.dp)
    }
}
