/*
 * Pins an element near its parent's top-start corner. The top margin is 12 × screenScale and the
 * start margin is 14 × screenScale, so a scale of 2 gives 24 and 28.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.constraintlayout.compose.ConstrainScope

import com.brimemex.dls.marble.compose.support.screenScale

import androidx.compose.ui.unit.Dp

internal object ConstrainEndIcon : Function1<ConstrainScope, Unit> {
    override fun invoke(con: ConstrainScope) {
        con.apply {
            top.linkTo(parent.top, Dp(12 * screenScale))
            start.linkTo(parent.start, Dp(14 * screenScale))
        }
    }
}
