/*
 * Places an indicator between a horizontal guideline and the parent's bottom. Only the top and
 * bottom are linked here, so horizontal placement isn't set.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import com.brimemex.dls.marble.compose.support.getScreenScale

class IndicatorConstraints(private val guideline: ConstraintLayoutBaseScope.HorizontalAnchor) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = guideline)
        // At a scale of 1.2, this bottom margin comes to 102dp.
        constrainAs.bottom.linkTo(anchor = constrainAs.parent.bottom, margin = (85 * getScreenScale()).dp)
    }

}
