/*
 * Puts a composable 4 dp below a reference and centers it horizontally on that reference by
 * linking both its start and its end edges.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp



class LabelConstraints(private val topRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        // 当前组件的起始、结束边界分别与引用组件的起始、结束边界对齐
        scope.start.linkTo(topRef.start)
        scope.end.linkTo(topRef.end)
        // 负责对齐当前组件的顶边界与引用组件的底边界，并保证二者之间的间距为 4 个 dp（密度无关像素）
        scope.top.linkTo(topRef.bottom,margin = 4.dp)

    }
}
