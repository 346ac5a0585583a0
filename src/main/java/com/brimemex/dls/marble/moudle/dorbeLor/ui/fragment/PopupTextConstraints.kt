/*
 * Singleton constraint block that pins an element to the parent's top-end corner with the same 7
 * and 14 scaled dp margins as PopupIconConstraints, so both share one anchor point.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

object PopupTextConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(
                parent.top,
                margin = Dp(7 * screenScale)
            )
            end.linkTo(
                parent.end,
                margin = Dp(14 * screenScale)
            )
        }
    }
}
