/*
 * Constraint block for the back button: it pins the top 12 dp and the start 14 dp from the parent,
 * each multiplied by the screen scale. At scale 1.5 that is 18 dp and 21 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

/**
 * 返回按钮的约束：顶部和起始边对齐父布局，带边距
 */
internal object IconBackClickHandler : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top, Dp(12 * getScreenScale()))
        it.start.linkTo(it.parent.start, Dp(14 * getScreenScale()))
    }
}
