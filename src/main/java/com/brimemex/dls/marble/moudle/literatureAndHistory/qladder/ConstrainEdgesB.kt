/*
 * Pins one element's top and end to ref's top and end, placing it in ref's top-end corner without
 * setting its width or height.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainEdgesB(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(ref.top)
            end.linkTo(ref.end)
        }
    }
}
