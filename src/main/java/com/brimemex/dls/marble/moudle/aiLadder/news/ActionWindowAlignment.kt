/*
 * Supplies a constrainAs block that centres the element horizontally and vertically in its parent.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.constraintlayout.compose.ConstrainScope

// 在父布局中居中
class ActionWindowAlignment :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerTo(constrainAs.parent)
    }
}
