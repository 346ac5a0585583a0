/*
 * Singleton constraint block that pins the header to the parent's start and stretches it
 * vertically with 58 scaled dp top and bottom insets, while its width follows its content.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 头部的位置
 */
object HeaderConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top, margin = (58f * screenScale).dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = (58f * screenScale).dp)
        scope.width = Dimension.wrapContent
        // The height is the parent's height minus 116 scaled dp, so a 300 dp parent at scale 1
        // gives 184 dp.
        scope.height = Dimension.fillToConstraints
    }
}
