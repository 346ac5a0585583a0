package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.x0_2
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import androidx.compose.ui.unit.Dp

/**
 * constrainAs 约束块：边距按屏幕缩放，其中一条边距取决于 [items] 的状态。
 */
class StatusLabelConstraints(
    private val items: AudioBookResult.Items,
) : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        with(scope) {
            a3_2.a(s(), x().m(), Dp(22 * screenScale()), 0f, 4, null)
            // This margin depends on items.isStatus: 14 when true and 26 otherwise. At a scale of
            // 2 that gives 28 or 52.
            x0_2.b(G(), x().q(), Dp((if (items.isStatus) 14 else 26) * screenScale()), 0f, 4, null)
        }
    }
}
