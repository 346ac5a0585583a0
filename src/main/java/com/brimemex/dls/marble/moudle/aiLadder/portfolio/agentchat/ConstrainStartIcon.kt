/*
 * Holds an element at its parent's bottom with no margin. Its start sits 3 × screenScale in from
 * the parent's start, so a scale of 2 gives 6.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.constraintlayout.compose.ConstrainScope

import com.brimemex.dls.marble.compose.support.screenScale

import androidx.compose.ui.unit.Dp

internal object ConstrainStartIcon : Function1<ConstrainScope, Unit> {
    override fun invoke(con: ConstrainScope) {
        con.apply {
            start.linkTo(parent.start, Dp(3 * screenScale))
            bottom.linkTo(parent.bottom)
        }
    }
}
