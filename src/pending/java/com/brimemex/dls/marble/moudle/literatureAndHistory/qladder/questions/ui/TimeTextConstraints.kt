package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import m3.i_2

internal class TimeTextConstraints(
    private val firstAnchor: ConstrainedLayoutReference,
    private val secondAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        // The 3 × screen scale gap to firstAnchor grows with the screen, e.g. 6 at scale 2.
        receiver.G().b(firstAnchor.k(), i_2.g(3 * getScreenScale()))
        receiver.q().b(secondAnchor.k())
        receiver.e(receiver.x())
    }
}
