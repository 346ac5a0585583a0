/*
 * Places an element at its parent's top-start corner, inset 14 dp from the start and 7 dp from the
 * top, each multiplied by getScreenScale().
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale

class StartEndConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainStartEnd(scope)
    }

    fun constrainStartEnd(scope: ConstrainScope) {
        scope.run {
            // Only start and top are linked, so end and bottom stay free.
            start.linkTo(parent.start, margin = 14.dp * getScreenScale(), goneMargin = 0.dp)
            top.linkTo(parent.top, margin = 7.dp * getScreenScale(), goneMargin = 0.dp)
        }
    }
}
