/*
 * Places a composable 25 dp below the parent's top and picks its start anchor from the task's
 * status. For status 1 it starts 16 dp after startRef's end, and for any other status, null
 * included, 16 dp after topRef's end.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import app.ladder.DayTask


class StatusLabelConstraints(private val task: DayTask,
                             private val startRef: ConstrainedLayoutReference,
                             private val topRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        // 约束当前组件的 顶部边界 与 父组件的顶部边界 对齐且二者之间的边距为25.dp
        scope.top.linkTo(scope.parent.top,margin = 25.dp)
        // 此处定义约束设置根据参数的已传递而来的不同而改变
        scope.start.linkTo(if(task.status == 1) startRef.end else topRef.end,margin = 16.dp)
    }
}
