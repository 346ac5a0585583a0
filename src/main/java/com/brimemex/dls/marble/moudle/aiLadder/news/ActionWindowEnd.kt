/*
 * Supplies a constrainAs block that pins the element's end and bottom inside the reference's
 * bottom-end corner. The insets are 14 dp and 18 dp, both scaled by screenScale.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

// 贴参照物右下角
class ActionWindowEnd(
    private val titleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(titleRef.end, margin = 14.dp * screenScale)
        constrainAs.bottom.linkTo(titleRef.bottom, margin = 18.dp * screenScale)
    }
}
