/*
 * Constraint block for a subtitle that fills the parent's width, less a scaled margin on each
 * side, and sits a scaled gap below the title reference passed in.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

internal class AlbumSubtitleConstraints(private val titleReference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            // Both side margins and the 6 dp gap scale with screenScale(). At scale 2 they are 14 dp
            // and 12 dp.
            start.linkTo(parent.start, margin = Dp(screenScale() * 7))
            end.linkTo(parent.end, margin = Dp(7 * screenScale()))
            // The width is whatever space is left between the start and end links after the
            // margins, so the subtitle narrows as screenScale() grows.
            width = Dimension.fillToConstraints
            top.linkTo(titleReference.bottom, margin = Dp(6 * screenScale()))
        }
    }
}
