/*
 * Constraint block that stretches an element across the title reference horizontally and from the
 * content reference's top down to the title's bottom.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val contentRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {


    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(titleRef.start, margin = 0.dp)
            end.linkTo(titleRef.end, margin = 0.dp)
            top.linkTo(contentRef.top, margin = 0.dp)
            bottom.linkTo(titleRef.bottom, margin = 0.dp)
            // fillToConstraints makes the width and height span exactly between the linked anchors
            // instead of wrapping the content.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
