package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.x0_2

/**
 * Same single constraint as the second line of ConstrainStartIcon, with zero margins.
 */
internal object ConstrainTopIcon : Function1<ConstrainScope, Unit>{
    override fun invoke(con: ConstrainScope) {
        con.apply { x0_2.b(q(), x().k(), 0f, 0f, 6, null) }
    }
}
