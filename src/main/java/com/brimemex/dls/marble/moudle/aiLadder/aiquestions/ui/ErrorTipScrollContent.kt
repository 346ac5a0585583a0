/*
 * Composes a scrollable column with the correct-answer letters and the resolution text as the
 * content of a ConstraintLayoutScope. It then registers an ErrorTipEffect, so each applied
 * composition sends a snapshot of the scope's constraints into start, end or the channel. The
 * caller passes in the tracker, the composition source ref, the channel and the start and end
 * states, then calls the instance as a composable. The first run also moves the composition source
 * from Unknown to Content.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters

import kotlinx.coroutines.channels.Channel

import screen.ScreenDensity

class ErrorTipScrollContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val question: QuestionDetail
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only the move from Unknown is made here; any other value already set is left as is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the scope's refs and helpers before this run's content is composed.
        scope.reset()
        // Padding is start 18, top 14, end 18 and bottom 18, each multiplied by dpFactor;
        // verticalScroll comes before padding, so the padding scrolls along with the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    (18 * ScreenDensity.dpFactor).dp,
                    (14 * ScreenDensity.dpFactor).dp,
                    (18 * ScreenDensity.dpFactor).dp,
                    (18 * ScreenDensity.dpFactor).dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Types 1 and 2 show the answer line in green, without the 本题解析。 prefix or closing 。
            // that ErrorTipConstraintContent adds. A null answer yields just 正确答案：, and an answer
            // that matches no option id yields 正确答案： followed by a space.
            if (question.questionType == 1 || question.questionType == 2) {
                Text(
                    text = "正确答案：" + (question.answer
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
                        } ?: ""), color = Color(0xFF34C759),
                    fontSize = 16.intToDpPacked(), fontWeight = FontWeight.Medium
                )
            }
            Text(
                text = question.resolution,
                color = Color.Black, fontSize = 16.intToDpPacked(),
                fontWeight = FontWeight.Medium
            )
        }

        // Keyed only on scope and channel, so for those keys the effect keeps the start and end
        // states from its first run. SideEffect runs it after each successful composition of this
        // content, once the scope reflects this run.
        remember(scope, channel) {
            ErrorTipEffect(scope, start, end, channel)
        }.also {
            SideEffect(it)
        }
    }
}
