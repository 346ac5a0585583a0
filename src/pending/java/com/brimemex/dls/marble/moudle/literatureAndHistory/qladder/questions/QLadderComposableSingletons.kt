/*
 * Holds three shared composable lambdas for lazy list items: a report icon and two section
 * headings. Each lambda is built once in this object and calls a private renderer object, so
 * callers reuse the same instance. All sizes are multiplied by screenScale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.l2_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.q0_2
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.scaledSp

/**
 * The casts to the generic Function3 type cannot be checked at runtime, so the unchecked-cast
 * warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
internal object QLadderComposableSingletons {
    /**
     * The cast exposes the lambda as a plain function of item scope, Composer and Int, the shape
     * of a lazy item's content slot. Tracked is false, and each key is a fixed number.
     */
    val itemIconLambda = composableLambdaInstance(
        key = 2034204034,
        tracked = false,
        block = @Composable { listScope: LazyItemScope ->
            UnitReportIconItem.renderIconItem(listScope)
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Follows the same pattern as itemIconLambda and renders the teacher-comment heading.
     */
    val teacherCommentLambda = composableLambdaInstance(
        key = 2059442874,
        tracked = false,
        block = @Composable { listScope: LazyItemScope ->
            TeacherCommentText.renderTeacherComment(listScope)
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Follows the same pattern again and renders the answer-details heading.
     */
    val answerDetailsLambda = composableLambdaInstance(
        key = 385852988,
        tracked = false,
        block = @Composable { listScope: LazyItemScope ->
            AnswerDetailsText.renderAnswerDetails(listScope)
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    private object UnitReportIconItem {
        @Composable
        fun renderIconItem(listScope: LazyItemScope) {
            // The image is decorative, so contentDescription is null. At screenScale 1 it is 149
            // by 27 dp, with a 9 dp gap above it.
            Image(
                painter = painterResource(id = R.drawable.icon_qladder_unit_report),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 9.dp * com.brimemex.dls.marble.compose.support.screenScale)
                    .size(
                        width = 149.dp * com.brimemex.dls.marble.compose.support.screenScale,
                        height = 27.dp * com.brimemex.dls.marble.compose.support.screenScale
                    )
            )
        }
    }

    private object TeacherCommentText {
        @Composable
        fun renderTeacherComment(listScope: LazyItemScope) {
            // The heading reads "teacher comment" at 15 scaled sp, with an 18 dp top gap scaled by
            // screenScale.
            Text(
                text = "老师点评",
                modifier = Modifier.padding(top = 18.dp * com.brimemex.dls.marble.compose.support.screenScale),
                color = l2_2.b.w(),
                fontSize = scaledSp(15),
                fontWeight = q0_2.c.o(),
            )
        }
    }

    private object AnswerDetailsText {
        @Composable
        fun renderAnswerDetails(listScope: LazyItemScope) {
            // This heading is styled the same as the teacher-comment heading; only its text,
            // "answer details", differs.
            Text(
                text = "答题详情",
                modifier = Modifier.padding(top = 18.dp * com.brimemex.dls.marble.compose.support.screenScale),
                color = l2_2.b.w(),
                fontSize = scaledSp(15),
                fontWeight = q0_2.c.o(),
            )
        }
    }
}
