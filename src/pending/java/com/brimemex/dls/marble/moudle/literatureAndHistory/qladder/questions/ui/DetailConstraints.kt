package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.x0_2
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail

class DetailConstraints(
    private val detail: QuestionDetail,
    private val ref: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Question type 7 is anchored to the parent instead of the reference
            x0_2.b(G(), if (detail.questionType == 7) parent.q() else ref.k(), 0f, 0f, 6, null)
            // All four constraints use zero margins, so spacing comes only from the anchors
            // chosen.
            x0_2.b(q(), parent.k(), 0f, 0f, 6, null)
            a3_2.a(F(), parent.o(), 0f, 0f, 6, null)
            a3_2.a(s(), parent.m(), 0f, 0f, 6, null)
            X(Dimension.Companion.a())
        }
    }
}
