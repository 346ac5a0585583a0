/*
 * Supplies a constrainAs block that spans the element across the reference, minus a 14 dp inset on
 * each side, with its top 18 dp below the reference's top. Both margins are scaled by screenScale.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.dp

// 横向撑满参照物（两侧留边），贴参照物顶部
class ActionWindowButtons(
    private val titleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(titleRef.start, margin = 14.dp * screenScale)
        constrainAs.end.linkTo(titleRef.end, margin = 14.dp * screenScale)
        // fillToConstraints sets the width to the gap between the start and end links, not to the
        // content's width.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.top.linkTo(titleRef.top, margin = 18.dp * screenScale)
        constrainAs.height = Dimension.wrapContent
    }
}
