/*
 * Supplies a constrainAs block that pins the element's start and bottom inside the reference's
 * bottom-start corner. It mirrors ActionWindowEnd with the same scaled 14 dp and 18 dp insets.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

// 贴参照物左下角
class ActionWindowLabels(
    private val titleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(titleRef.start, 14.dp * screenScale)
        constrainAs.bottom.linkTo(titleRef.bottom, 18.dp * screenScale)
    }
}
