/*
 * Uses two references: ref sets the vertical center, and otherRef sets the start edge, offset 13
 * dp times the screen scale. This lets the item sit level with one element while its horizontal
 * position follows another.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class TwoAnchorConstraint13(
    private val ref: ConstrainedLayoutReference,
    private val otherRef: ConstrainedLayoutReference
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerVerticallyTo(ref)
        constrainScope.start.linkTo(
            otherRef.start, Dp(13 * getScreenScale())
        )
    }
}
