/*
 * Constraint block, usable as a lambda, that centres an element horizontally on the icon and
 * places its top 56 scaled dp below the icon's top.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

class PopupAnchorConstraints(private val refIcon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        with(scope){
            centerHorizontallyTo(refIcon)
            // The margin is 56 times screenScale, so a scale of 1.5 gives 84 dp.
            top.linkTo(refIcon.top, margin = Dp(56 * screenScale))
        }
    }
}
