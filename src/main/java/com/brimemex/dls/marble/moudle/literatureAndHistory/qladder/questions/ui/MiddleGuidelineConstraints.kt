/*
 * Places an element horizontally against the scheme reference at a 0.55 bias and anchors its
 * bottom to one of two references, chosen by schemeIndex.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class MiddleGuidelineConstraints(
    private val schemeReference: ConstrainedLayoutReference,
    private val themeReference: ConstrainedLayoutReference,
    private val schemeIndex: MutableIntState
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainGuideline(scope)
    }

    fun constrainGuideline(scope: ConstrainScope) {
        scope.run {
            // A bias of 0.55 sets the element slightly past the reference's midpoint rather than
            // exactly centered.
            centerHorizontallyTo(schemeReference, 0.55f)
            // Index 0 uses the scheme reference's bottom; any other value, not only 1, uses the
            // theme reference's bottom, with a scaled 15 dp margin that becomes 0 dp if the target
            // is gone.
            if (schemeIndex.intValue == 0) {
                bottom.linkTo(schemeReference.bottom, 15.dp * getScreenScale(), 0.dp)
            } else {
                bottom.linkTo(themeReference.bottom, 15.dp * getScreenScale(), 0.dp)
            }
        }
    }
}
