/*
 * Centres one element horizontally on ref and raises it inside ref by linking bottom to bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

class ConstrainBelowPrevious37(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            centerHorizontallyTo(ref)
            // Linking bottom to bottom means the 37 * screenScale dp margin lifts the element
            // above ref's lower edge.
            bottom.linkTo(ref.bottom, Dp(37 * screenScale))
        }
    }
}
