/*
 * Constrains an element's top below firstAnchor with a screen-scaled gap and its bottom to
 * secondAnchor's bottom, and centers it horizontally in the parent.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

class TimeTextConstraints(
    private val firstAnchor: ConstrainedLayoutReference,
    private val secondAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        // The gap is 3 dp times getScreenScale, e.g. 6 dp at scale 2.
        receiver.top.linkTo(firstAnchor.bottom, Dp(3 * getScreenScale()))
        receiver.bottom.linkTo(secondAnchor.bottom)
        receiver.centerHorizontallyTo(receiver.parent)
    }
}
