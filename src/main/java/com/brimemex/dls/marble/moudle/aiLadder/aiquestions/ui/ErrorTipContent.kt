/*
 * Renders the error-tip panel as ConstraintLayout content: a scrollable, padded column with a
 * green correct-answer line for question types 1 and 2, followed by the question's resolution text
 * in black. Each run first writes the content tracker that ErrorTipMeasurePolicy reads after
 * measuring. It then takes the scope's helper hash and resets the scope before drawing. If the
 * hash differs after drawing, onHelpersChanged is scheduled with SideEffect, so it runs only after
 * this composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.compose.support.ScreensKt
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import screen.ScreenDensity

internal class ErrorTipContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val question: QuestionDetail
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Hash of the helpers before the content runs, compared afterwards to detect changes.
        val helperHashCode = scope.helpersHashCode
        // Resetting after taking the hash means the comparison at the end reflects only what this
        // run adds to the scope.
        scope.reset()

        Column(modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState(0))
            .padding(
                start = (ScreenDensity.scale() * 18).dp,
                top = (14 * ScreenDensity.scale()).dp,
                end = (ScreenDensity.scale() * 18).dp,
                bottom = (18 * ScreenDensity.scale()).dp,
            ),verticalArrangement = Arrangement.Top,
        ) {
            // Other question types skip the answer line and show only the resolution.
            if (question.questionType == 1 || question.questionType==2) {
                //单选 多选
                val answerStr: String = if (question.answer == null) ""
                else {
                    // For options with ids [5, 7, 9] and answer [5, 9], this builds " A、C", with
                    // letters taken by option index from QuestionLetters.listLetter.
                    buildString {
                        append(" ")
                        //赋值正确答案
                        var flag = false
                        // Null options yield just the leading space, and an option appears at most
                        // once even if its id repeats in answer.
                        question.options?.forEachIndexed { i, option ->
                            question.answer!!.filter {
                                it == option.id
                            }.let {
                                if (it.isNotEmpty()) {
                                    // flag puts the separator only between matched letters, never
                                    // before the first one.
                                    if(flag){
                                        append("、")
                                    }
                                    append(QuestionLetters.listLetter[i])
                                    flag = true
                                }
                            }
                        }

                    }
                }



                val answer = "正确答案：${answerStr}"
                Text(
                    text = answer,
                    color = Color(0xFF34C759),
                    fontSize = ScreensKt.scaledSp(16),
                    fontWeight = FontWeight.Medium
                )
            }
            Text(
                text = question.resolution,
                color = Color.Black,
                fontSize = ScreensKt.scaledSp(16),
                fontWeight = FontWeight.Medium
            )
        }
        // Comparing hashes keeps onHelpersChanged from firing on runs that leave the helpers as
        // they were.
        if (scope.helpersHashCode != helperHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
