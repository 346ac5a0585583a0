/*
 * Positions a composable vertically centred on the given anchor and just after its end edge, with
 * a gap of 5 scaled dp. For example, a scaleFactor() of 2 gives a 10.dp gap.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.scaleFactor

/**
 * 此适配器：
 * 实现 `(ConstrainScope) -> Unit`，定义某控件相对锚点的位置约束。
 *
 * @param anchor 约束锚点引用
 */
class AnchorConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerVerticallyTo(anchor)
            start.linkTo(anchor.end, (5 * scaleFactor()).dp)
        }
    }
}
