/*
 * Centres a composable horizontally in its parent and keeps it 12 scaled dp above the parent's
 * bottom edge, for use as a constrainAs block.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.scaleFactor

/**
 * 此适配器：
 * 实现 `(ConstrainScope) -> Unit`，在父容器中水平居中，底部贴靠父容器底部并带缩放后的边距。
 */
object CenterEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerHorizontallyTo(parent)
            bottom.linkTo(parent.bottom, (12 * scaleFactor()).dp)
        }
    }
}
