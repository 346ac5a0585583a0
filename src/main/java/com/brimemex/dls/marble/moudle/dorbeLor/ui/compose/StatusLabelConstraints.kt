/*
 * Pins an element near the parent's top-end corner with scaled margins, where the top margin
 * depends on the item's isStatus flag.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import androidx.compose.ui.unit.Dp

/**
 * constrainAs 约束块：边距按屏幕缩放，其中一条边距取决于 [items] 的状态。
 */
class StatusLabelConstraints(
    private val items: AudioBookResult.Items,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end, Dp(22 * screenScale()))
            // True gives 14 and false gives 26, each multiplied by screenScale(), so at scale 1
            // the margin is 14 dp or 26 dp.
            top.linkTo(parent.top, Dp((if (items.isStatus) 14 else 26) * screenScale()))
        }
    }
}
