/*
 * Places an element just after the barrier, vertically centred on it.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.brimemex.dls.marble.compose.support.screenScale

import androidx.compose.ui.unit.Dp

internal class ConstrainToBarrier(private val barrier:ConstrainedLayoutReference):Function1<ConstrainScope, Unit>{
    override fun invoke(con: ConstrainScope) {
        con.apply {
            centerVerticallyTo(barrier)
            // The gap scales with the screen: at a screenScale of 2, the start sits 10 after the
            // barrier's end.
            start.linkTo(barrier.end, Dp(5 * screenScale))
        }
    }

}
