/*
 * Offsets a composable 16 dp down and 16 dp in from a reference's top-start corner, so it sits
 * inside that reference rather than beside it.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp



class TitleConstraints(private val topRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // 使用margin进行填充，并将该组件的上边和左边与topRef的top边和start边对齐

        scope.top.linkTo(topRef.top, margin =16.dp)
        scope.start.linkTo(topRef.start, margin =16.dp)

    }
}
