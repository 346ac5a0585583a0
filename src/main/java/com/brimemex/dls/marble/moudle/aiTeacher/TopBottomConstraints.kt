/*
 * Stretches a composable over its parent's full height. Its top and bottom link to the parent with
 * zero margin, and fillToConstraints makes the height span between those links instead of wrapping
 * the content.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.scaleFactor

/**
 * 此适配器：
 * 实现 `(ConstrainScope) -> Unit`，纵向贴靠父容器顶部和底部，高度填满约束。
 */
object TopBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, (0 * scaleFactor()).dp)
            bottom.linkTo(parent.bottom, (0 * scaleFactor()).dp)
            height = Dimension.fillToConstraints
        }
    }
}
