/*
 * Shared constraint object placing an element in the parent's top-end corner, 36 and 23 dp inward
 * before scaling; at scale 1.5 that is 54 and 34.5 dp.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale

object SubtitleConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, (36 * getScreenScale()).dp)
        scope.end.linkTo(scope.parent.end, (23 * getScreenScale()).dp)
    }
}
