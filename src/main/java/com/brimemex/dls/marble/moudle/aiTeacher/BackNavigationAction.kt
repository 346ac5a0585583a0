/*
 * Pins a composable to the top-start corner of its parent, 12 scaled dp down and 14 scaled dp in.
 * Because it is an object, every caller shares one instance.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.scaleFactor

/**
 * 此适配器：
 * 实现 `(ConstrainScope) -> Unit`，顶部和起始边分别贴靠父容器，并带缩放后的边距。
 */
object BackNavigationAction : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, (12 * scaleFactor()).dp)
            start.linkTo(parent.start, (14 * scaleFactor()).dp)
        }
    }
}
