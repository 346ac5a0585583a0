/*
 * Composes the error-tip block inside a ConstraintLayoutScope supplied by the caller: an icon, a
 * text-to-speech button and a rounded card holding ErrorTipContent. Each of the three is placed
 * through a new ref and a constraint function passed by reference. The caller builds the instance
 * and calls it as a composable through invoke. Each run reads the scope's helper hash before
 * resetting the scope, then compares it after the refs are made, so onHelpersChanged is scheduled
 * only when the helpers changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters

import screen.ScreenDensity

class ErrorTipConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val question: QuestionDetail
) {
    @Composable
    operator fun invoke() {
        // Writes the tracker on every run of this content; whether readers are invalidated depends
        // on the equality policy the caller gave this state.
        contentTracker.value = Unit
        // Captured before reset so the check at the end can tell whether this composition changed
        // the scope's helpers.
        var helpersHashCode = scope.helpersHashCode
        // Clears the refs from the previous run so createRef below starts fresh; it has to come
        // after helpersHashCode is read.
        scope.reset()


        // 图标容器
        Image(
            painter = painterResource(id = R.drawable.icon_error_tip),
            contentDescription = null,
            modifier = with(scope) {
                // Base sizes are multiplied by ScreenDensity.dpFactor, so 88 becomes 88 times the
                // factor in dp; the ref is created inline and not stored, so no other widget can
                // anchor to it.
                Modifier
                    .width((88 * ScreenDensity.dpFactor).dp)
                    .height((23 * ScreenDensity.dpFactor).dp)
                    .constrainAs(scope.createRef(), ConstrainWithNineDp::applyNineDpConstraints)
            }
        )

        // 选择题在解析前拼接正确答案的选项字母
        val answerLetter =
            ("本题解析。${if (question.questionType == 1 || question.questionType == 2) {
                "正确答案：" + (question.answer
                    ?.run {
                        buildString {
                            append(" ")
                            var hasLetter = false
                            question.options?.forEachIndexed { i, option ->
                                if (this@run.any { answer ->
                                        answer == option.id
                                    }) {
                                    if (hasLetter) append("、")
                                    append(QuestionLetters.listLetter[i])
                                    hasLetter = true
                                }
                            }
                        }
                    } ?: "") + "。"
            } else {
                ""
            }}${question.resolution}")

        // answerLetter always starts with 本题解析。. For types 1 and 2 it then adds 正确答案：, a space,
        // the letters of the options whose id appears in answer joined by 、, and 。, before
        // resolution. If answer holds the ids of options 1 and 3, the letters are
        // listLetter[1]、listLetter[3]; a null answer gives 正确答案：。. The button size uses
        // sizeFactor, not dpFactor.
        AutoPlayTtsButton(
            modifier = with(scope) {
                Modifier
                    .size((24 * ScreenDensity.sizeFactor).dp)
                    .constrainAs(scope.createRef(), ConstrainWithNineFiveDp::applyNineFiveConstraints)
            },
            text = answerLetter,
        )

        // The nested layout draws the 374 by 228 card, with both sizes and the 9 corner radius
        // scaled by dpFactor. ErrorTipContent gets its own remembered tracker and a no-op helper
        // callback, so helper changes inside the card are not reported upward.
        ConstraintLayout(
            modifier = with(scope) {
                Modifier
                    .width((374 * ScreenDensity.dpFactor).dp)
                    .height((228 * ScreenDensity.dpFactor).dp)
                    .background(
                        color = Color(0xFFECFBFF),
                        shape = RoundedCornerShape((9 * ScreenDensity.dpFactor).dp)
                    )
                    .constrainAs(scope.createRef(), ConstrainAnchorNineDp::applyAnchorNineConstraints)
            },
            content = {
                ErrorTipContent(remember { mutableStateOf(Unit) }, this, {}, question)()
            }
        )

        // SideEffect defers the callback until this composition is applied, and it is registered
        // only when the hash differs from the one captured before the reset.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
