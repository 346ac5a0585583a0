package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.x0_2

import com.brimemex.dls.marble.compose.support.screenScale

import androidx.compose.ui.unit.Dp

/**
 * Margins scale with screenScale. At 1.5, these are 18 and 21 dp.
 */
internal object ConstrainEndIcon : Function1<ConstrainScope, Unit> {
    override fun invoke(con: ConstrainScope) {
        con.apply {
            x0_2.b(G(), x().q(), Dp(12 * screenScale), 0f, 4, null)
            a3_2.a(F(), x().o(), Dp(14 * screenScale), 0f, 4, null)
        }
    }
}
