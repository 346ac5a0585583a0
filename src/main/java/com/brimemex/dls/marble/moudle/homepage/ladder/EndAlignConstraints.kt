package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp


/**
 * Centred vertically in the parent and pinned 40.dp inside its end edge; no reference is needed.
 */
class EndAlignConstraints:(ConstrainScope) -> Unit{

    override fun invoke(p1: ConstrainScope) {

        // 约束当前被观察层级的上边界与组件的父的上边界一致，
        // 亦然与底边界，
        // 并且，当前被观察层级的结束边界与组件的父组件之间的间距为40dp
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.end.linkTo(p1.parent.end,margin = 40.dp)
    }
}
