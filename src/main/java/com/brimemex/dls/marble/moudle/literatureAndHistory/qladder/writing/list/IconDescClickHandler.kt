/*
 * Constraint block for the picture-description title: linking all four edges to the parent, with
 * no margins, centres it within the parent.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 图片描述标题的约束：四边对齐父布局
 */
internal object IconDescClickHandler : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
    }
}
