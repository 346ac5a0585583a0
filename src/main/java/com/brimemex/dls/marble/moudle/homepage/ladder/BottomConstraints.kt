/*
 * Centers a composable horizontally on a reference by linking it to both the reference's start and
 * end edges, and pins it 16 dp above the parent's bottom.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp



class BottomConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        // 当前组件的起始、结束边界分别与引用组件的起始、结束边界对齐，
        // 底部边界与父组件的底部边界之间的间距为16.dp
        scope.start.linkTo(ref.start)
        scope.end.linkTo(ref.end)
        scope.bottom.linkTo(scope.parent.bottom,margin = 16.dp)
    }
}
