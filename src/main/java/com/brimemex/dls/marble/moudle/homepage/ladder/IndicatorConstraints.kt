/*
 * Places a composable 25 dp in from a reference's start, between 1 dp below that reference and 40
 * dp above the parent's bottom. With its default height it sits centered in that band.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp


class IndicatorConstraints(private val endRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // 这表示当前组件的左边界将与外部组件的左边界对齐，并且二者之间存在25dp的水平距离。
        scope.start.linkTo(endRef.start,margin = 25.dp)
        // 此行表示当前组件的上边界与外部组件的下边界对齐，并且垂直方向上有1dp的间距。
        scope.top.linkTo(endRef.bottom,margin = 1.dp)
        // 这规定了当前组件的底部边界将与其父组件的底部边界对齐，并且两者之间有40dp的垂直距离。
        scope.bottom.linkTo(scope.parent.bottom,margin = 40.dp)
        // fillToConstraints属性表示当前组件的宽度应该填充到由约束所确定的可用空间。
        scope.width = Dimension.fillToConstraints
    }
}
