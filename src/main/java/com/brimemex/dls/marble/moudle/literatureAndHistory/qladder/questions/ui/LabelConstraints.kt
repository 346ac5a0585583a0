/*
 * Stretches a label over the area from just below an anchor reference down to the parent's bottom,
 * and from the parent's start to a vertical guideline. Margins are multiplied by getScreenScale,
 * so the gaps grow with that factor.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale

class LabelConstraints(
    private val anchorReference: ConstrainedLayoutReference,
    private val guideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // At a scale of 1.5, the gap below the anchor is 12dp and the gap above the parent's
        // bottom is 27dp.
        constrainAs.top.linkTo(anchor = anchorReference.bottom, margin = (8 * getScreenScale()).dp)
        constrainAs.bottom.linkTo(anchor = constrainAs.parent.bottom, margin = (18 * getScreenScale()).dp)
        constrainAs.start.linkTo(anchor = constrainAs.parent.start)
        constrainAs.end.linkTo(anchor = guideline)
        // fillToConstraints sizes the label to the space between its linked anchors, so moving the
        // guideline changes the label's width.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
