/*
 * Pins an element's top to the title's top and its end to the content's end, placing it at the
 * upper trailing corner of that pair.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IconConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val contentRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(titleRef.top)
            end.linkTo(contentRef.end)
        }
    }
}
