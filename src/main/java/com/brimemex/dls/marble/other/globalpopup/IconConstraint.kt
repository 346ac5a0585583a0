/*
 * Constraint block for the ban icon: it is centered horizontally on the parent, and its top is
 * pinned 77dp above the top of the given text card reference.
 */
package com.brimemex.dls.marble.other.globalpopup

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class IconConstraint(private val textRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scCp: ConstrainScope) {
        scCp.apply {
            // 在父容器中水平居中
            centerHorizontallyTo(parent)

            // 图标顶部位于文本卡片顶部上方77dp
            top.linkTo(textRef.top, margin = (-77).dp)
        }
    }
}
