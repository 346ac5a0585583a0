/*
 * Builds a constrainAs block that insets an element near a reference's bottom-start corner. The
 * element's start sits 2 ww after the reference's start, and its bottom sits 43 ww above the
 * reference's bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.ww

/**
 * constrainAs 约束块：两条边锚定到给定引用，带固定间距。
 */
class TopSpacingConstraints(
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(target.start, margin = 2.ww)
            // Only the start and bottom are linked, so the element's size is free and it extends
            // up and toward the end from that point.
            bottom.linkTo(target.bottom, margin = 43.ww)
        }
    }
}
