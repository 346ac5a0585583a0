/*
 * Lays out the error-tip card: a header icon centred at the top, a text-to-speech button at the
 * top-start corner, and a fixed-size box anchored to the bottom that hosts ErrorTipBody. It also
 * builds the spoken text from a fixed prefix, the correct-answer letters for types 1 and 2, and
 * the resolution. The answer letters use the same mapping that ErrorTipBody displays.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import screen.ScreenDensity

@Composable
fun ErrorTipContent(question: QuestionDetail) {
    ConstraintLayout {
        Image(
            painter = painterResource(id = R.drawable.icon_error_tip),
            null,
            modifier = Modifier.
                width((88 * ScreenDensity.dpFactor()).dp).
                height((23 * ScreenDensity.dpFactor()).dp).
                constrainAs(createRef()) {
                    // Linking both start and end to the parent centres the icon horizontally.
                    this.top.linkTo(parent.top)
                    this.start.linkTo(parent.start)
                    this.end.linkTo(parent.end)
                },
        )

        var tip = "本题解析。"
        // Question types 1 and 2 are choice questions whose answers are option ids
        if (question.questionType == 1 || question.questionType == 2) {
            var answer = ""
            // Mirrors the answer-building in ErrorTipBody, so the two must change together or the
            // spoken answer will differ from the shown one.
            question.answer?.run {
                val sb = StringBuilder()
                sb.append(" ")
                var appended = false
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

            tip += "正确答案：${answer}。"
        }

        // The resolution follows the answer sentence with no separator and is appended for every
        // type.
        tip += question.resolution

        AutoPlayTtsButton(
            modifier = Modifier.
                size((24 * ScreenDensity.iconDpFactor()).dp).
                constrainAs(createRef()) {
                    this.start.linkTo(parent.start)
                    this.top.linkTo(parent.top)
                },
            source = tip,
        )

        // ErrorTipBody's image and column become unconstrained children here. Both sit at the
        // top-start and, through fillMaxSize, fill this scaled 374 by 228 box.
        ConstraintLayout(
            modifier = Modifier.
                width((374 * ScreenDensity.dpFactor()).dp).
                height((228 * ScreenDensity.dpFactor()).dp).
                constrainAs(createRef()) {
                    this.start.linkTo(parent.start)
                    this.end.linkTo(parent.end)
                    this.bottom.linkTo(parent.bottom)
                },
        ) {
            ErrorTipBody(question)
        }
    }
}
