/*
 * Implements Function1 over ConstrainScope so it can be passed straight to Modifier.constrainAs;
 * it places the block 24.toDp() below the parent's top and links its start and end to the parent's
 * start and end.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.constraintlayout.compose.ConstrainScope
import units.toDp

// “创建音色”按钮：距父布局顶部24，水平方向两端对齐父布局
internal object ConstrainAsBlock: Function1<ConstrainScope,Unit> {
    override fun invoke(constrainAs:ConstrainScope){
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top,
            margin = 24.toDp(),
        )
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
        )
    }
}
