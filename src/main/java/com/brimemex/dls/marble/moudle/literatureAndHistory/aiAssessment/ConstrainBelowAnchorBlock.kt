/*
 * A ConstraintLayout block that places an element beside the given reference: its top sits 6 units
 * below the reference's top, and its start sits 7 units past the reference's end.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 相对锚点约束：顶部对齐锚点顶部，起始边接锚点末端
 */
class ConstrainBelowAnchorBlock(
    private val target: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Margins scale with screenScale, so at screenScale 1.5 they come to 9dp and 10.5dp.
        constrainAs.top.linkTo(target.top, margin = (6 * screenScale).dp)
        constrainAs.start.linkTo(target.end, margin = (7 * screenScale).dp)
    }
}
