/*
 * Builds a constrainAs block that insets an element from a reference's bottom-start corner. The
 * element's start sits 18 ww after the reference's start, and its bottom sits 21 ww above the
 * reference's bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.ww

/**
 * constrainAs 约束块：两条边锚定到给定引用，带固定间距。
 */
private class SecondaryButtonConstraints(
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(target.start, margin = 18.ww)
            // Both edges are linked to the same reference, so the element keeps this offset
            // wherever that reference moves.
            bottom.linkTo(target.bottom, margin = 21.ww)
        }
    }
}
