/*
 * Start-side counterpart of the end-anchored button placement, with the same scaled margins.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

/** Places the confirm button in the bottom start corner of the background. */
fun ConstrainScope.messageConstraints(middlePointRef: ConstrainedLayoutReference) {
    // At scale 1 the element sits 14 dp in from the reference's start and 18 dp up from its
    // bottom.
    val startMargin = 14 * getScreenScale()
    val bottomMargin = 18 * getScreenScale()
    start.linkTo(middlePointRef.start, margin = startMargin.dp)
    bottom.linkTo(middlePointRef.bottom, margin = bottomMargin.dp)
}
