/*
 * Aligns a composable's start edge with a reference's end edge and sets no vertical link, so its
 * vertical placement is left open.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference



class CaptionConstraints(private val topRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit{

    override fun invoke(scope: ConstrainScope) {
        // 此行表示当前组件的左边界将与外部组件的右边界对齐。

        scope.start.linkTo(topRef.end)

    }

}
