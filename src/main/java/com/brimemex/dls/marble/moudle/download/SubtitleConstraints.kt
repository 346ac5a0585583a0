/*
 * Places an element below the content block, with its start aligned to the title's start and its
 * top 10 dp below the content's bottom.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SubtitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val contentRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(titleRef.start)
            top.linkTo(contentRef.bottom, margin = 10.dp)
        }
    }
}
