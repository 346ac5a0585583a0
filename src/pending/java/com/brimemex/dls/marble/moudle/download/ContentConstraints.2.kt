/*
 * Constraint block that places an element below another reference and stretches it over the rest
 * of the parent.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 内容区约束：位于 contentRef 下方，左右及底部贴合父布局，宽高填满约束
 */
class ContentConstraints(
    private val contentRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(self: ConstrainScope) {
        with(receiver = self) {
            start.linkTo(anchor = parent.start)

            end.linkTo(anchor = parent.end)

            top.linkTo(anchor = contentRef.bottom)

            bottom.linkTo(anchor = parent.bottom)

            // fillToConstraints makes each size span its linked anchors, so height is the gap from
            // contentRef's bottom to the parent's bottom.
            width = Dimension.fillToConstraints

            height = Dimension.fillToConstraints
        }
    }
}
