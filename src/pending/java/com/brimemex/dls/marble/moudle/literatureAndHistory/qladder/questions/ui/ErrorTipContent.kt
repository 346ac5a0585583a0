/*
 * Composes the error tip: an icon, a text-to-speech button that reads the explanation, and a
 * fixed-size nested constraint layout for the detailed content. Each invocation first records the
 * composition for the outer layout, then resets the outer scope and builds every child with
 * constrainAs. The nested layout's measurer, constraint set, policy, remeasure callback and
 * semantics block are remembered, so they survive recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import com.brimemex.dls.marble.moudle.question.entity.QuestionOption
import kotlinx.coroutines.channels.Channel
import resources.painterResource
import screen.ScreenDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width

internal class ErrorTipContent(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource: Ref<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<*>,
  private val start: MutableState<*>,
  private val end: MutableState<*>,
  private val question: QuestionDetail
) {
  @Composable
  operator fun invoke() {
    // Writing the tracker on every composition makes a measure policy that reads it measure again
    // after the content recomposes.
    contentTracker.value = Unit
    // Only an Unknown source is replaced, so a source that was already set is never overwritten.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }

    // Clears the scope's refs so the createRef calls below start from scratch on each
    // recomposition.
    scope.reset()
    val painter = painterResource(R.drawable.icon_error_tip)
    // Base sizes are multiplied by the screen scale; with a scale of 1.5 the icon becomes 132 by
    // 34.5 dp.
    val modifier: Modifier = Modifier
      .width(Dp(88 * ScreenDensity.layoutScale()))
      .height(Dp(23 * ScreenDensity.layoutScale()))
    val constraintLayoutModifier: Modifier = with(scope) {
      modifier.constrainAs(createRef(), ConstrainWithNineDp)
    }
    Image(painter, null, constraintLayoutModifier)

    val contentBuilder = StringBuilder()
    contentBuilder.append("本题解析。")
    val type: Int = question.questionType
    // Only types 1 and 2 get an answer sentence; for any other type the text is just the prefix
    // followed by the resolution.
    if (type == 1 || type == 2) {
      val answerText: String
      // A null answer still produces the answer sentence, but with nothing between the label and
      // the full stop.
      if (question.answer == null) {
        answerText = ""
      } else {
        val sb = StringBuilder()
        sb.append(" ")
        val list: List<QuestionOption>? = question.options
        if (list != null) {
          var first = true

          // Letters of the options whose id is among the correct answers, separated by "、"
          for ((index, questionOption) in list.withIndex()) {
            // Only emptiness is tested, so an id repeated in answer still adds that option's
            // letter just once.
            val destination = question.answer!!.filter { it == questionOption.id }

            if (destination.isNotEmpty()) {
              if (first) {
                first = false
              } else {
                sb.append("、")
              }

              // Letters come from the option's position in the list, not from its id. If the
              // options at indexes 0 and 2 match, this builds a leading space, then listLetter[0],
              // "、" and listLetter[2].
              sb.append(QuestionLetters.listLetter[index])
            }
          }
        }

        answerText = sb.toString()
      }

      contentBuilder.append("正确答案：" + answerText + "。")
    }

    // The resolution is appended directly after the answer sentence, with no separator.
    contentBuilder.append(question.resolution)
    val resolution: String = contentBuilder.toString()
    val ttsModifier: Modifier = with(scope) {
      Modifier
        .size(Dp(24 * ScreenDensity.iconScale()))
        .constrainAs(createRef(), ConstrainEndWithNineDp)
    }
    AutoPlayTtsButton(ttsModifier, resolution)

    val boxModifier: Modifier = with(scope) {
      Modifier
        .width(Dp(374 * ScreenDensity.layoutScale()))
        .height(Dp(228 * ScreenDensity.layoutScale()))
        .constrainAs(createRef(), ConstrainStartWithNineDp)
    }

    // Nested constraint layout, optimization level 257
    val density = LocalDensity.current
    val measurer = remember { Measurer(density) }
    val innerScope = remember { ConstraintLayoutScope() }
    val remeasureRequesterState = remember { mutableStateOf(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl(innerScope) }
    val innerContentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // Keyed on the measurer, so the policy is rebuilt only when the measurer changes; 257 is also
    // the revision passed to performMeasure.
    val measurePolicy = remember(measurer, 257) {
      ErrorTipMeasurePolicy(innerContentTracker, measurer, constraintSet, 257, remeasureRequesterState)
    }
    // The inner content receives this callback; calling it flips remeasureRequesterState, which
    // the measure policy reads, and marks the constraint set dirty.
    val onHelpersChanged = remember { ErrorTipRemeasure(remeasureRequesterState, constraintSet) }
    val semanticsBlock = remember(measurer) { ErrorTipSemantics(measurer) }
    // MultiMeasureLayout lets the measurer measure the same children more than once in a single
    // pass.
    MultiMeasureLayout(
      modifier = boxModifier.semantics(properties = semanticsBlock),
      content = { ErrorTipInnerContent(innerContentTracker, innerScope, onHelpersChanged, question)() },
      measurePolicy = measurePolicy
    )

    // SideEffect runs the block after every successful composition. The block is remembered per
    // scope and channel, so changes to start or end alone do not rebuild it.
    SideEffect(remember(scope, channel) { ErrorTipSideEffect(scope, start, end, channel) })
  }
}
