/*
 * Constraint block that centres an element horizontally on the icon and sets its bottom 26 scaled
 * dp above the text's bottom.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

class PopupChainConstraints(private val refIcon: ConstrainedLayoutReference, private val refText: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        with(scope){
            centerHorizontallyTo(refIcon)
            // Only the bottom is linked, so the element's height extends upward from this line.
            bottom.linkTo(refText.bottom,margin = Dp(26 * screenScale))
        }
    }
}
