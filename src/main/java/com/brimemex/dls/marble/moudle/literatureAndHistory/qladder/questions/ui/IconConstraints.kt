/*
 * Stretches an element between its parent's top and bottom with 18 dp insets, and ends it 8 dp
 * before the reference's start, each margin multiplied by getScreenScale().
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale

class IconConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainIcon(scope)
    }

    fun constrainIcon(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top, margin = 18.dp * getScreenScale(), goneMargin = 0.dp)
            bottom.linkTo(parent.bottom, margin = 18.dp * getScreenScale(), goneMargin = 0.dp)
            // fillToConstraints sizes the width from the horizontal anchors, and only the end
            // anchor is set in this block.
            width = Dimension.fillToConstraints
            // If the reference is gone, the gap becomes 0 dp instead of the scaled 8 dp.
            end.linkTo(reference.start, margin = 8.dp * getScreenScale(), goneMargin = 0.dp)
        }
    }
}
