/*
 * Makes a content area span the parent's full width and stretch down to the parent's bottom, with
 * a top edge that depends on the question type.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail

class ContentConstraint(private val detail: QuestionDetail,private val titleRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Question type 7 ignores titleRef and starts at the parent's top; every other type starts
        // just below titleRef's bottom edge.
        constrainAs.top.linkTo(
            if (detail.questionType == 7) {
                constrainAs.parent.top
            } else {
                titleRef.bottom
            }
        )
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.start.linkTo(constrainAs.parent.start)
        // fillToConstraints makes the height fill exactly the gap between the top and bottom links
        // instead of wrapping the content.
        constrainAs.height = Dimension.fillToConstraints
    }
}
