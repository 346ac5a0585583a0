package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 将子视图约束到父布局，宽度按高度以 246:300 的比例计算
 */
val ConstrainProgressRow: (ConstrainScope) -> Unit = { constrainAs: ConstrainScope ->
    constrainAs.start.linkTo(constrainAs.parent.start, (23 * screenScale).dp)
    constrainAs.top.linkTo(constrainAs.parent.top, (55 * screenScale).dp)
    constrainAs.bottom.linkTo(constrainAs.parent.bottom, (20 * screenScale).dp)
    constrainAs.height = Dimension.fillToConstraints
    constrainAs.width = Dimension.ratio("246:300")
}
