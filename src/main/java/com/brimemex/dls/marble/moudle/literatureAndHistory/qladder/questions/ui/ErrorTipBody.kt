/*
 * Renders the error-tip panel for a question: a cropped background image clipped to rounded
 * corners, then a scrollable, padded text column. For question types 1 and 2, the column first
 * shows a green bold correct-answer line. That line maps each option whose id appears in the
 * answer to the letter at that option's index. The resolution text follows for every type.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import screen.ScreenDensity

@Composable
fun ErrorTipBody(question: QuestionDetail) {
    // The Image and Column are emitted as siblings into the caller's layout. Because the image
    // comes first, it is drawn beneath the column when the parent stacks them.
    Image(
        painter = painterResource(id = R.drawable.bg_error_tip),
        contentDescription = null,
        modifier = Modifier.
            fillMaxSize().
            clip(RoundedCornerShape((9 * ScreenDensity.dpFactor()).dp)),
        contentScale = ContentScale.Crop,
    )

    Column(
        modifier = Modifier.
            fillMaxSize().
            verticalScroll(rememberScrollState()).
            padding(
                (18 * ScreenDensity.dpFactor()).dp,
                (14 * ScreenDensity.dpFactor()).dp,
                (18 * ScreenDensity.dpFactor()).dp,
                (18 * ScreenDensity.dpFactor()).dp,
            ),
    ) {
        // Question types 1 and 2 are choice questions whose answers are option ids
        if (question.questionType == 1 || question.questionType == 2) {
            // Stays empty when answer is null, leaving the label with nothing after it.
            var answer = ""
            question.answer?.run {
                val sb = StringBuilder()
                sb.append(" ")
                var appended = false
                // Letters follow option order, not answer order. If the answer holds the ids of
                // the options at indexes 2 and 0, the result is a space, listLetter[0], 、,
                // listLetter[2]. With null options only the space remains.
                question.options?.forEachIndexed { index, option ->
                    if (question.answer!!.filter { it == option.id }.isNotEmpty()) {
                        if (appended) {
                            sb.append("、")
                        }
                        sb.append(QuestionLetters.listLetter[index])
                        appended = true
                    }
                }

                answer = sb.toString()
            }

            Text(
                text = "正确答案：$answer",
                fontSize = intToDpPacked(16),
                color = Color(0xFF34C759),
                fontWeight = FontWeight.Bold,
            )
        }

        Text(
            text = question.resolution,
            fontSize = intToDpPacked(16),
            color = Color.Unspecified,
            fontWeight = FontWeight.Bold,
        )
    }
}
