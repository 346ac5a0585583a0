/*
 * Bounds an item between chainRef's start, with no margin, and chainRef's end, inset 4 dp times
 * screenScale. Its top is placed 19.5 dp times screenScale below chainRef's top. With both sides
 * linked, the unequal margins center the item in a slightly narrower span, shifting it toward the
 * start.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

internal class QItemStartAlignConstraints(
    private val chainRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // 对齐到链头起始端，留出容器留白
            start.linkTo(chainRef.start, 0.dp)
            end.linkTo(chainRef.end, 4.dp * screenScale)
            top.linkTo(chainRef.top, 19.5.dp * screenScale)
        }
    }
}
