/*
 * Centers an element vertically in its parent and ends it 5 dp, multiplied by getScreenScale(),
 * before the reference's start.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class IndicatorConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainIndicator(scope)
    }

    fun constrainIndicator(scope: ConstrainScope) {
        scope.run {
            centerVerticallyTo(parent)
            // When the reference is gone, the gap drops to 0 dp instead of the scaled 5 dp.
            end.linkTo(reference.start, margin = 5.dp * getScreenScale(), goneMargin = 0.dp)
        }
    }
}
