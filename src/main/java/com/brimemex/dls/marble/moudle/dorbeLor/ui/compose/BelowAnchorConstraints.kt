/*
 * Centres an element horizontally on a given reference and keeps its bottom a scaled margin above
 * the parent's bottom.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

/**
 * constrainAs 约束块：相对 [anchor] 居中，另一条边按屏幕缩放的 14 边距锚定。
 */
class BelowAnchorConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            scope.centerHorizontallyTo(anchor)
            // The 14 dp margin is multiplied by screenScale(), so a scale of 1.5 gives 21 dp.
            bottom.linkTo(parent.bottom, Dp(14 * screenScale()))
        }
    }
}
