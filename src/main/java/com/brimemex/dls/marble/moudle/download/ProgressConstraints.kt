/*
 * Lays out a bar 8 dp tall that starts at the title's start, ends 16 dp before the subtitle's
 * start, and is vertically centered on the subtitle.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ProgressConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val subtitleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(titleRef.start)
            end.linkTo(subtitleRef.start, margin = 16.dp)
            // fillToConstraints sets the width to the span between the two linked edges instead of
            // the content's own width.
            width = Dimension.fillToConstraints
            centerVerticallyTo(subtitleRef)
            height = Dimension.value(8.dp)
        }
    }
}
