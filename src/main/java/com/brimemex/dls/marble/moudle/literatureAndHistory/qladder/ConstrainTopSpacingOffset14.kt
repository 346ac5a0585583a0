/*
 * Centres one element horizontally on ref and links its bottom to ref's top with a negative margin
 * of 14 * screenScale dp, pushing it over ref's top.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

class ConstrainTopSpacingOffset14(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(item: ConstrainScope) {
        item.apply {
            centerHorizontallyTo(ref)
            bottom.linkTo(ref.top, Dp(-14 * screenScale))
        }
    }
}
