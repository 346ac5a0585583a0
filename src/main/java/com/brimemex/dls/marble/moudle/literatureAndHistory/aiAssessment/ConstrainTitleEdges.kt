/*
 * Places a composable just after anchor's end with a gap of 6 dp times getScreenScale(), and links
 * its top and bottom to anchor's top and bottom, which centres it vertically on anchor.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.dp

class ConstrainTitleEdges(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor.end, ((6 * getScreenScale())).dp)
        scope.top.linkTo(anchor.top, 0.dp)
        scope.bottom.linkTo(anchor.bottom, 0.dp)
    }
}
