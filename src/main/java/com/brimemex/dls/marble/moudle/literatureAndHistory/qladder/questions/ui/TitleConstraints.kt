/*
 * Constraint block that centres an element on title horizontally and stretches it vertically
 * inside title, inset by 36dp times screenScale at top and bottom; at scale 1, a 200dp-tall title
 * leaves a 128dp-tall element.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.brimemex.dls.marble.compose.support.screenScale

class TitleConstraints(
    private val title: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.applyConstraints()
    }

    private fun ConstrainScope.applyConstraints() {
        top.linkTo(title.top, (screenScale() * 36).dp)
        bottom.linkTo(title.bottom, (36 * screenScale()).dp)
        centerHorizontallyTo(title)
        height = Dimension.fillToConstraints
    }
}
