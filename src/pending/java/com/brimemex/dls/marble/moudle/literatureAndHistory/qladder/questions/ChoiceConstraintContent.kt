/*
 * Builds the content of a choice question's result area inside a constraint layout: a TTS button
 * for the resolution text, an answer line and the resolution text, each bound to a reference from
 * scope.m0(). The answer line is an annotated string built from the question's state, the user's
 * answer ids and the correct answer ids, with each matched option turned into a letter. The answer
 * and resolution constraints are built from the status button's reference. After the children,
 * ChoiceRemeasureEffect is registered as a side effect with the scope, start, end and channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.compose.support.ScreensKt
import com.brimemex.dls.marble.compose.support.TtsKt
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.layout.size

/**
 * Holds the states and the question that each invocation reads; start and end are only passed on
 * to ChoiceRemeasureEffect.
 */
class ChoiceConstraintContent constructor(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<Unit>,
    val start: MutableState<Any?>,
    val end: MutableState<Any?>,
    val question1 : Question1
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // When the low two bits of changed equal 2 and composer.l() is true, none of the content
        // below runs; for example, changed = 6 gives 6 and 3 = 2.
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
            return Unit
        }
        // The same c0() check guards the call just before returning, so both calls run together or
        // not at all.
        if (ComposerKt.c0()) {
            ComposerKt.traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        // Written on every run that gets past the early return; ChoiceMeasurePolicy reads a state
        // of this type before measuring.
        contentTracker.value = Unit
        // Only an Unknown source is overwritten, so a source already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.b0()
        composer.G(1683951953)
        val _helpersHashCode = scope.m0()
        // These three references tie each child below to its constraints.
        val tvQuestionStatusId = _helpersHashCode.a()
        val showAnswerContentId = _helpersHashCode.i()
        val showResolutionId = _helpersHashCode.j()
        // The status button is a square of 22 dp times the screen scale; a scale of 1.5 gives 33
        // dp.
        val questionStateModifier =
            Modifier.size(Dp(22 * ScreensKt.getScreenScale()))
        composer.G(-638411801)
        var statusConstraints = composer.i0()
        // ChoiceStatusConstraints has no key, so only the comparison with Composer.Companion.a()
        // decides whether it is passed to a0.
        if (statusConstraints == Composer.Companion.a()) {
            statusConstraints = ChoiceStatusConstraints
            composer.a0(statusConstraints)
        }
        composer.C()
        val questionStateLayoutId: Modifier =
            with(scope) {
                questionStateModifier.constrainAs(
                    tvQuestionStatusId,
                    statusConstraints as (ConstrainScope) -> Unit
                )
            }
        // Receives the same resolution text as the text at the bottom, or an empty string when the
        // question or resolution is null.
        TtsKt.TtsButton(
            questionStateLayoutId,
            question1.getQuestion()?.resolution ?: "",
            null,
            null,
            false,
            composer,
            0,
            28
        )
        val annotatedStr = AnnotatedString.Builder().let {
            // State 1 shows only the fixed success message; any other state shows the user's
            // letters and then the correct letters.
            if (question1.getState() == 1) {
                it.append("回答正确")
            } else {
                it.append("我的答案 ")
                // Popping in finally closes the orange span even if building the letters throws,
                // so the following label is not coloured.
                val myAnswerStyleIndex = it.pushStyle(SpanStyle(color = Color(0xFFFF6645)))
                try {

                    // A null or empty user answer gives an empty string. Letters follow option
                    // order, not answer order, and each option adds at most one letter: answer ids
                    // matching the options at index 2 and 0 append listLetter[0] and then
                    // listLetter[2].
                    val myAnswerString = question1.getUserAnswer()?.takeIf {
                        it.isNotEmpty()
                    }?.run {
                        StringBuilder().also { builder ->
                            question1.getQuestion()?.options?.forEachIndexed { index, questionOption ->
                                if(question1.getUserAnswer()?.any { it == questionOption.id } == true){
                                    builder.append(QuestionLetters.listLetter[index])
                                }
                            }
                        }.toString()
                    } ?: ""

                    // An empty result, including answer ids that match no option, is shown as
                    // "--".
                    it.append(
                        (
                                myAnswerString
                            ).takeIf { it.isNotEmpty() } ?: "--"
                    )

                } finally {
                    it.pop(myAnswerStyleIndex)
                }
                it.append("    正确答案 ")
                val correctAnswerStyleIndex = it.pushStyle(SpanStyle(color = Color(0xFF50B96F)))
                try {
                    // Unlike the user's answer there is no "--" fallback: a null answer adds
                    // nothing, and answer ids that match no option leave only the leading space.
                    val correctAnswerString = question1.getQuestion()?.run {
                        if (answer == null) {
                            ""
                        } else {
                            // The leading space follows the label's own trailing space, so the
                            // letters sit two spaces after it.
                            StringBuilder().also { builder ->
                                builder.append(" ")
                                options?.forEachIndexed { index, questionOption ->
                                    if(answer!!.any {
                                            it == questionOption.id
                                        }){
                                        builder.append(QuestionLetters.listLetter[index])
                                    }
                                }
                            }.toString()
                        }
                    }
                    it.append(correctAnswerString)

                } finally {
                    it.pop(correctAnswerStyleIndex)
                }

            }
            it.toAnnotatedString()
        }
        composer.G(-638368756)
        // The answer constraints are rebuilt from tvQuestionStatusId when F returns true for it or
        // the stored value equals Composer.Companion.a().
        val answerRefChanged = composer.F(tvQuestionStatusId)
        var answerConstraints = composer.i0()
        if (answerRefChanged || answerConstraints == Composer.Companion.a()) {
            answerConstraints = ChoiceLinkedTop(tvQuestionStatusId)
            composer.a0(answerConstraints)
        }
        composer.C()
        val showAnswerContentModifier =
            with(scope) {
                Modifier.constrainAs(
                    showAnswerContentId,
                    answerConstraints as (ConstrainScope) -> Unit
                )
            }
        // The answer line is semibold at 14 sp in a translucent black; only the annotated string
        // carries the orange and green spans.
        TextKt.d(
            annotatedStr,
            showAnswerContentModifier,
            Color(0xE0000000),
            ScreensKt.sp(14),
            null,
            FontWeight.SemiBold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            null,
            composer,
            200064,
            0,
            262096
        )
        composer.G(-638352439)
        // Built the same way as the answer constraints, keyed on the same status reference.
        val resolutionRefChanged = composer.F(tvQuestionStatusId)
        var resolutionConstraints = composer.i0()
        if (resolutionRefChanged || resolutionConstraints == Composer.Companion.a()) {
            resolutionConstraints = ChoiceLinkedBottom(tvQuestionStatusId)
            composer.a0(resolutionConstraints)
        }
        composer.C()
        val showResolutionModifier =
            with(scope) {
                Modifier.constrainAs(
                    showResolutionId,
                    resolutionConstraints as (ConstrainScope) -> Unit
                )
            }
        // Same colour and size as the answer line but normal weight, with an extra 20 sp value.
        TextKt.c(
            question1.getQuestion()?.resolution ?: "",
            showResolutionModifier,
            Color(0xE0000000),
            ScreensKt.sp(14),
            null,
            FontWeight.Normal,
            null,
            0L,
            null,
            null,
            ScreensKt.sp(20),
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            200064,
            6, 130000
        )
        composer.C()
        // Using or instead of || makes k0 run for both scope and channel, even when the first call
        // already returns true.
        val effectKeysChanged = composer.k0(scope) or composer.k0(channel)
        var remeasureEffect = composer.i0()
        if (effectKeysChanged || remeasureEffect == Composer.Companion.a()) {
            // start and end are not keys, so a new effect built with them is only created when a
            // key check returns true or the stored value equals Composer.Companion.a().
            remeasureEffect = ChoiceRemeasureEffect(scope, start, end, channel)
            composer.a0(remeasureEffect)
        }
        // SideEffect runs the block after each successful composition of this content, so
        // ChoiceRemeasureEffect runs after every recomposition.
        EffectsKt.SideEffect(remeasureEffect as () -> Unit, composer, 0)
        if (ComposerKt.c0()) {
            ComposerKt.o0()
        }
        return Unit
    }
}
