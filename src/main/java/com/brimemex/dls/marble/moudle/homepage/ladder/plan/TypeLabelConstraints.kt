/*
 * Places a label below a given content reference. It spans the parent width minus 12.dp on each
 * side, sits 6.dp under contentRef, keeps 11.dp above the parent bottom, and takes its own content
 * height.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import kotlin.jvm.functions.Function1

class TypeLabelConstraints(private val contentRef :ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, 12.dp)
            end.linkTo(parent.end, 12.dp)
            width = Dimension.fillToConstraints
            top.linkTo(contentRef.bottom, 6.dp)
            bottom.linkTo(parent.bottom, 11.dp)
            height = Dimension.wrapContent
        }
    }
}
