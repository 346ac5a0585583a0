/*
 * Anchors an element inside a reference's end and bottom edges, with margins multiplied by the
 * screen scale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

/** Places the cancel button in the bottom end corner of the background. */
fun ConstrainScope.actionButtonConstraints(middlePointRef: ConstrainedLayoutReference) {
    // At a scale of 1.5 this gives 21 dp in from the reference's end and 27 dp up from its bottom.
    val endMargin = 14 * getScreenScale()
    val bottomMargin = 18 * getScreenScale()
    end.linkTo(middlePointRef.end, margin = endMargin.dp)
    bottom.linkTo(middlePointRef.bottom, margin = bottomMargin.dp)
}
