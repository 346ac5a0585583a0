/*
 * Fills the parent's width between scaled side margins, and fills the height from reference's
 * bottom edge down to near the parent's bottom.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainThumbnailLayout(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainThumbnail(scope)
    }

    private fun constrainThumbnail(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(parent.start, margin = (23 * screenScale).dp)
        end.linkTo(parent.end, margin = (23 * screenScale).dp)
        // There is no margin here, so the element starts directly under reference.
        top.linkTo(reference.bottom)
        bottom.linkTo(parent.bottom, margin = (26 * screenScale).dp)
        // With a parent 300.dp wide at screenScale 1, the width is 300 - 23 - 23 = 254.dp.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
