package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2
import com.brimemex.dls.marble.compose.support.getScreenScale
import m3.i_2

class ConstrainWithViewModelOffsets(
    private val anchor: p_2,
    private val activity: QLadderStepResultActivity,
) :
    (ConstrainScope) -> Unit {
    /**
     * isLadderFinished is read each time this runs, so the offsets follow the view model when the
     * constraints are applied.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Both branches are negative: -30 when the ladder is finished, otherwise -46, each
            // times the screen scale.
            a3_2.a(
                F(),
                anchor.o(),
                i_2.g((if (activity.viewModel.isLadderFinished()) -30 else -46) * getScreenScale()),
                0.0f,
                4,
                null
            )
            // -23 when finished and -10 otherwise; at scale 2.0 these become -46 and -20.
            x0_2.b(
                q(),
                anchor.k(),
                i_2.g((if (activity.viewModel.isLadderFinished()) -23 else -10) * getScreenScale()),
                0.0f,
                4,
                null
            )
        }
    }
}
