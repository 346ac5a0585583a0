/*
 * Pins only the element's bottom edge to its parent's bottom. It sets no margin and no horizontal
 * link.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopIcon : Function1<ConstrainScope, Unit>{
    override fun invoke(con: ConstrainScope) {
        con.apply { bottom.linkTo(parent.bottom) }
    }
}
