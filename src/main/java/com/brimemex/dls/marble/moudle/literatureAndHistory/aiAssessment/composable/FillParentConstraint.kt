/*
 * Places an element below the anchor's bottom edge with a margin from a dimension resource,
 * stretching it between the parent's start and end and wrapping its height.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.compose.support.pxToDp
import androidx.compose.ui.unit.dp

class FillParentConstraint(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        // The width fills the space between the two horizontal links set just above, so removing
        // either link changes how wide the element becomes.
        constrain.width = Dimension.fillToConstraints
        // getDimen reads dp_13 and pxToDp converts it again each time the block runs, so the
        // margin follows the current resource value.
        constrain.top.linkTo(
            anchor.bottom,
            pxToDp(R.dimen.dp_13.getDimen()).dp,
        )
        constrain.height = Dimension.wrapContent
    }
}
