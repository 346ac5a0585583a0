/*
 * Places an element relative to an anchor's start and bottom edges. The offsets depend on the
 * activity's viewModel.isChallengeDone flag, which is read each time the block runs.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

class ConstrainWithViewModelOffsets(
    private val anchor: ConstrainedLayoutReference,
    private val activity: QLadderStepResultActivity,
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Negative margins pull the element past the anchor's start. At scale 1 the offset is
            // -30dp when the challenge is done and -46dp otherwise.
            start.linkTo(anchor.start, Dp((if (activity.viewModel.isChallengeDone) -30 else -46) * getScreenScale()))
            // At scale 1 this gives -23dp when the challenge is done and -10dp otherwise.
            bottom.linkTo(anchor.bottom, Dp((if (activity.viewModel.isChallengeDone) -23 else -10) * getScreenScale()))
        }
    }
}
