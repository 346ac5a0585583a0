/*
 * Builds an item's constraints. Its wrap-content width is centered between chainRef's start and
 * end, each inset by 8 dp times screenScale. Vertically it is linked only at the bottom, 33 dp
 * times screenScale above chainRef's bottom. At screenScale 1, the item ends 33 dp above the
 * reference.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

// QItem 的约束：起始、末尾与底部对齐到参照引用，并留出按屏幕缩放的边距
internal class QItemChainConstraints(
    private val chainRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(chainRef.start, 8.dp * screenScale)
            end.linkTo(chainRef.end, 8.dp * screenScale)
            bottom.linkTo(chainRef.bottom, 33.dp * screenScale)
            width = Dimension.wrapContent
            height = Dimension.fillToConstraints
        }
    }
}
