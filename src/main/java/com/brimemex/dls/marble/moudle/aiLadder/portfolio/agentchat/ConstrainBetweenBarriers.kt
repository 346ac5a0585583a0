package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.brimemex.dls.marble.compose.support.screenScale

import androidx.compose.ui.unit.Dp

/**
 * centerVerticallyTo() uses barrier1, and the scaled 14 * screenScale margin is taken against barrier2. At a scale
 * of 1.5, that margin is 21.
 */
internal class ConstrainBetweenBarriers(private val barrier1:ConstrainedLayoutReference,
                                       private val barrier2:ConstrainedLayoutReference):Function1<ConstrainScope, Unit>{
    override fun invoke(con:ConstrainScope) {
        con.apply {
            centerVerticallyTo(barrier1)
            end.linkTo(barrier2.start, Dp(14 * screenScale))
        }
    }
}
