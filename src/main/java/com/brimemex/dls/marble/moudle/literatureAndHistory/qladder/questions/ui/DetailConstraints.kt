/*
 * Lays out the question detail area in a ConstraintLayout. It spans the parent's width and fills
 * the height from its top anchor down to the parent's bottom. The top anchor depends on the
 * question's type, which is read each time the block runs.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail

class DetailConstraints(
    private val detail: QuestionDetail,
    private val ref: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Question type 7 is anchored to the parent instead of the reference
            top.linkTo(if (detail.questionType == 7) parent.top else ref.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Top and bottom are both linked, so fillToConstraints sets the height to the gap
            // between them, for example from the reference's bottom to the parent's bottom.
            height = Dimension.fillToConstraints
        }
    }
}
