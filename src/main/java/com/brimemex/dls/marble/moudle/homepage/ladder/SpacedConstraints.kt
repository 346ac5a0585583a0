/*
 * Centers a composable vertically between 16 dp insets from the parent's top and bottom, and
 * starts it 12 dp past a reference's end with no end link.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp


class SpacedConstraints(private val endRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        // 当前组件的上、下边界分别与父组件的上、下边界对齐，间距均为16.dp
        scope.top.linkTo(scope.parent.top,margin = 16.dp)
        scope.bottom.linkTo(scope.parent.bottom,margin = 16.dp)

        // 这表示当前组件的左边界与引用组件的右边界之间的margin为12.dp
        scope.start.linkTo(endRef.end,margin = 12.dp)
    }
}
