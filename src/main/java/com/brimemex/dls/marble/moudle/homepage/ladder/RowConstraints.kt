package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp


/**
 * Only top and start are linked, so size follows content; start lies 45.dp past endRef's end.
 */
class RowConstraints(private val endRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        // 约束当前层级的顶部边界与组件的父的顶部边界，间距为40.dp，
        // 约束当前层级的起始边界与引用组件的结束边界，间距为45.dp
        p1.top.linkTo(p1.parent.top,margin = 40.dp)
        p1.start.linkTo(endRef.end,margin = 45.dp)
    }
}
