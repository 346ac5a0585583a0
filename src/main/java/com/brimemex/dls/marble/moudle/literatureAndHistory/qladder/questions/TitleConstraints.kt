package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

/** Centers the title horizontally on the background and keeps it near its top edge. */
fun ConstrainScope.titleConstraints(titleIconRef: ConstrainedLayoutReference) {
    centerHorizontallyTo(titleIconRef)
    // The 18 dp offset scales with the screen; at scale 1.5 the title sits 27 dp below the top
    // edge.
    val margin = 18 * getScreenScale()
    top.linkTo(titleIconRef.top, margin = margin.dp)
}
