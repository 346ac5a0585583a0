package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.a3_2

import com.brimemex.dls.marble.compose.support.screenScale

import androidx.compose.ui.unit.Dp

/**
 * Like ConstrainToBarrier, but with a 9 * screenScale margin, which is 18 at a scale of 2.
 */
internal class ConstrainEndBarrier(private val barrier:ConstrainedLayoutReference):Function1<ConstrainScope, Unit>{
    override fun invoke(con: ConstrainScope) {
        con.apply {
            ConstrainScope.h(this, barrier, 0f, 2, null)
            a3_2.a(s(), barrier.o(), Dp(9 * screenScale), 0f, 4, null)
        }
    }
}
