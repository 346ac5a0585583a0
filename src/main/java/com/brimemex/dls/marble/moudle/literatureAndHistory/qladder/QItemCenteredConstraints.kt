/*
 * A constrain block that links all four edges of an item to the matching edges of chainRef, each
 * with a margin of 7 dp times screenScale. Because the opposing links are equal, the item stays
 * centered inside the reference.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

internal class QItemCenteredConstraints(
    private val chainRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // 绝对居中
            start.linkTo(chainRef.start, 7.dp * screenScale)
            top.linkTo(chainRef.top, 7.dp * screenScale)
            end.linkTo(chainRef.end, 7.dp * screenScale)
            bottom.linkTo(chainRef.bottom, 7.dp * screenScale)
            // With wrap-content sizing, the item keeps its own size and is centered between the
            // links instead of being stretched to fill the margins.
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
