/*
 * Pins an element to the parent's top-start corner: 14 ww in from the start edge and 7 ww down
 * from the top.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.ww

/**
 * constrainAs 约束块：两条边锚定到父布局，带固定间距。
 */
private object CenterBottomConstraints : (ConstrainScope) -> Unit {
    /**
     * As an object with no state, this single instance can be reused for every element that needs
     * that corner.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, margin = 14.ww)
            top.linkTo(parent.top, margin = 7.ww)
        }
    }
}
