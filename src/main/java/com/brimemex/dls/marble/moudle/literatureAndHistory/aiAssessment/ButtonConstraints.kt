/*
 * Constraint block that places the button 9 scaled dp to the right of the header and stretches it
 * vertically between the parent's top and bottom, with 12 scaled dp insets.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 按钮的位置
 */
class ButtonConstraints(private val header: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = (12 * screenScale).dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = (12 * screenScale).dp)
        scope.width = Dimension.wrapContent
        scope.start.linkTo(anchor = header.end, margin = (9 * screenScale).dp)
        // fillToConstraints sets the height to the space left between the two vertical links; a
        // 100 dp parent at scale 1 gives 76 dp.
        scope.height = Dimension.fillToConstraints
    }
}
