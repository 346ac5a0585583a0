/*
 * Composes an error tip for a question: a cropped background image with rounded corners beneath a
 * padded column. For question types 1 and 2 the column first shows the correct-answer letters in
 * green, then the resolution in black. Like the question-page content, it writes contentTracker on
 * every composition. It takes the value of X() on the scope before and after composing the
 * children. When the two differ, it schedules onHelpersChanged as a side effect, which pairs with
 * ErrorTipRemeasureRequester.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.Image
import androidx.compose.foundation.f
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.toSp
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding

@Composable
fun ErrorTipContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    question: QuestionDetail
)  {
    contentTracker.value = Unit
    // Captured before b0() and before any child composes, so the check at the end compares against
    // the state from before this composition.
    val previousHelpers: Any = with(scope) {
        val previous = X()
        b0()
        previous
    }
    Image(
        painter = painterResource(R.drawable.bg_error_tip),
        contentDescription = null,
        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(Dp(9 * ScreenDensity.scale()))),
        contentScale = ContentScale.Crop
    )
    Column(
        modifier = Modifier.fillMaxSize()
            .f(rememberScrollState())
            .padding(Dp(18 * ScreenDensity.scale()), Dp(14 * ScreenDensity.scale()), Dp(18 * ScreenDensity.scale()), Dp(18 * ScreenDensity.scale())),
        verticalArrangement = Arrangement.r(),
        horizontalAlignment = Alignment.Start
    ) {
        // Every other question type shows only the resolution.
        if (question.questionType == 1 || question.questionType == 2) {
            Text(
                text = "正确答案：" + (question.answer?.let {
                    buildString {
                        append(" ")
                        var first = true
                        // Letters follow option position, not answer order: with option ids x, y,
                        // z and answer [z, x], the text is a space, listLetter[0], the separator,
                        // then listLetter[2]. Null options give just the space.
                        for ((i, option) in (question.options ?: listOf()).withIndex()) {
                            // An answer id matching no option adds nothing, and an id repeated in
                            // answer still emits its option once.
                            if ((question.answer!!).any { it == option.id }) {
                                // The separator precedes every match but the first, so a single
                                // match has none.
                                if (!first) { append("、") }
                                append(QuestionLetters.listLetter[i])
                                first = false
                            }
                        }
                    }
                } ?: ""),
                color = Color(0xFF34C759),
                fontSize = 16.toSp(),
                fontWeight = FontWeight.Medium
            )
        }
        Text(
            text = question.resolution,
            color = Color.Black,
            fontSize = 16.toSp(),
            fontWeight = FontWeight.Medium
        )
    }
    with(scope) {
        if (X() != previousHelpers) {
            // SideEffect runs only after this composition is applied, and is registered only in
            // compositions where X() changed.
            SideEffect(onHelpersChanged)
        }
    }
}
