/*
 * Constraint block that spans an element across the icon's width and vertically from 18 scaled dp
 * under the text down to 80 scaled dp above the icon's bottom.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

class PopupButtonConstraints(private val refIcon: ConstrainedLayoutReference, private val refText: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        with(scope){
            start.linkTo(refIcon.start)
            end.linkTo(refIcon.end)
            // fillToConstraints makes the width follow the start and end links rather than the
            // content.
            width = Dimension.fillToConstraints
            top.linkTo(refText.bottom, margin = Dp(18 * screenScale))
            bottom.linkTo(refIcon.bottom, margin = Dp(80 * screenScale))
            // The height likewise fills the space between the two vertical links.
            height = Dimension.fillToConstraints
        }
    }
}
