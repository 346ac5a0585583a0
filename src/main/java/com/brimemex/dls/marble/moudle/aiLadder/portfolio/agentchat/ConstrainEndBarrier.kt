/*
 * Places an element vertically centred on the barrier, with its end 9 × screenScale before the
 * barrier's start. At a scale of 1.5, that gap is 13.5.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.brimemex.dls.marble.compose.support.screenScale

import androidx.compose.ui.unit.Dp

internal class ConstrainEndBarrier(private val barrier:ConstrainedLayoutReference):Function1<ConstrainScope, Unit>{
    override fun invoke(con: ConstrainScope) {
        con.apply {
            centerVerticallyTo(barrier)
            end.linkTo(barrier.start, Dp(9 * screenScale))
        }
    }
}
