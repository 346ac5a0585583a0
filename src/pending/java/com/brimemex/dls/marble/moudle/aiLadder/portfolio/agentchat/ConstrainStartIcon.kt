package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.x0_2

import com.brimemex.dls.marble.compose.support.screenScale

import androidx.compose.ui.unit.Dp

/**
 * The first constraint has a 3 * screenScale margin. The second has zero margins.
 */
internal object ConstrainStartIcon : Function1<ConstrainScope, Unit> {
    override fun invoke(con: ConstrainScope) {
        con.apply {
            a3_2.a(F(), x().o(), Dp(3 * screenScale), 0f, 4, null)
            x0_2.b(q(), x().k(), 0f, 0f, 6, null)
        }
    }
}
