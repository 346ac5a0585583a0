/*
 * Composes the content of a ConstraintLayout for the AI question page. It places a fixed-height
 * top panel driven by its own nested constraint layout, an optional position counter, an answer
 * box with choice options, a wrong-answer panel and a click-blocking mask. Every helper object is
 * cached in composer slots with one pattern: read composer.i0(), rebuild when the value equals
 * Composer.a.a() or a key reports a change, then store it with composer.a0(). Each composer.G has
 * a matching composer.C that sits outside any conditional branch, so the counts match whichever
 * sections run. The final step passes AIQuestionPageSPowerContentAction to EffectsKt.k, which is
 * how start, end and channel get fed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.a8_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f5_2
import androidx.compose.runtime.f6_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.z_2
import androidx.compose.ui.graphics.l2_2
import androidx.compose.ui.graphics.n2_2
import androidx.compose.ui.layout.i0_2
import androidx.compose.ui.layout.x0_2
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.node.h_2
import androidx.compose.ui.platform.n1_2
import androidx.compose.ui.s_2
import androidx.compose.ui.text.font.q0_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.QuestionAudios
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import screen.ScreenDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.zIndex

class AIQuestionPageSPowerContent(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource: e2_2<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<RawConstraintSet>,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val questions: List<*>,
  private val currentQuestionIndex: MutableState<Int>,
  private val question: QuestionDetail,
  private val showError: MutableState<Boolean>,
  private val autoReader: MutableState<QuestionAudios>,
  private val nextQuestion: () -> Unit,
  private val onClick: Function1<*, *>,
  private val topAudioFinish: MutableState<*>,
  private val ttsText: String,
  private val coroutineScope: CoroutineScope,
) : (Composer, Int) -> Unit {

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  override fun invoke(composer: Composer, changed: Int) {
    // The body is skipped only when the lowest two bits of changed equal 2 and composer.l() is
    // true. For example, changed = 6 gives 6 and 3 = 2, while changed = 5 gives 1 and always runs
    // the body.
    if ((changed and 3) == 2 && composer.l()) {
      composer.y()
    } else {
      // This call and z_2.o0 at the very end run only when z_2.c0() is true, and they always come
      // as a pair.
      if (z_2.c0()) {
        z_2.p0(
          -74958949, changed, -1,
          "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)",
        )
      }
      contentTracker.value = Unit
      // compositionSource moves from Unknown to Content at most once. Any value other than Unknown
      // is left as it is.
      if (compositionSource.a() == CompositionSource.Unknown) {
        compositionSource.b(CompositionSource.Content)
      }
      // scope.b0() is called before scope.m0() and scope.l0() hand out any reference for this
      // pass.
      scope.b0()
      composer.G(1955339878)
      val panelRef = scope.m0().a()
      val modifier = s_2.d0
      val fullWidth = modifier.fillMaxWidth()
      composer.G(1310000849)
      val composerCompanion = Composer.a
      var rememberedPanelConstraints = composer.i0()
      if (rememberedPanelConstraints == composerCompanion.a()) {
        // PanelConstraints.INSTANCE is cached with no key, so every recomposition reuses the same
        // object.
        rememberedPanelConstraints = PanelConstraints.INSTANCE
        composer.a0(rememberedPanelConstraints)
      }
      val panelConstraints = rememberedPanelConstraints as (Any?) -> Unit
      composer.C()
      // The height scales with ScreenDensity.scale(): a scale of 1.5 gives Dp(69). zIndex 1.0f
      // draws the panel above siblings that keep the default z index of 0.
      val panelModifier = scope.k0(fullWidth, panelRef, panelConstraints).zIndex(1.0f).height(Dp(46 * ScreenDensity.scale()))

      // Nested ConstraintLayout holding the question panel
      composer.G(-1003410150)
      composer.G(212064437)
      composer.C()
      // density is only read into the Measurer when the slot is empty. That slot has no key, so a
      // later density change does not build a new Measurer.
      val density = composer.Y(n1_2.i())
      var rememberedMeasurer = composer.i0()
      if (rememberedMeasurer == composerCompanion.a()) {
        rememberedMeasurer = Measurer(density)
        composer.a0(rememberedMeasurer)
      }
      val measurer = rememberedMeasurer as Measurer
      var rememberedInnerScope = composer.i0()
      if (rememberedInnerScope == composerCompanion.a()) {
        rememberedInnerScope = ConstraintLayoutScope()
        composer.a0(rememberedInnerScope)
      }
      val innerScope = rememberedInnerScope as ConstraintLayoutScope
      var rememberedRemeasureState = composer.i0()
      if (rememberedRemeasureState == composerCompanion.a()) {
        // remeasureRequested starts at false. It is shared by the measure policy and by
        // onHelpersChanged.
        rememberedRemeasureState = f5_2.l(false, null, 2, null)
        composer.a0(rememberedRemeasureState)
      }
      val remeasureRequested = rememberedRemeasureState as MutableState<Boolean>
      var rememberedConstraintSet = composer.i0()
      if (rememberedConstraintSet == composerCompanion.a()) {
        // The constraint set wraps innerScope, which is the same scope later handed to the panel's
        // content lambda.
        rememberedConstraintSet = ConstraintSetForInlineDsl(innerScope)
        composer.a0(rememberedConstraintSet)
      }
      val constraintSet = rememberedConstraintSet as ConstraintSetForInlineDsl
      var rememberedContentTracker = composer.i0()
      if (rememberedContentTracker == composerCompanion.a()) {
        // innerContentTracker is a separate state from the outer contentTracker. Both the measure
        // policy and the panel content receive it.
        rememberedContentTracker = f5_2.k(Unit, f5_2.m())
        composer.a0(rememberedContentTracker)
      }
      val innerContentTracker = rememberedContentTracker as MutableState<Unit>
      // The measure policy is rebuilt when the measurer changes or composer.M(257) reports a
      // change. The same 257 is also passed into the policy.
      val measurerChanged = composer.k0(measurer) or composer.M(257)
      var rememberedMeasurePolicy = composer.i0()
      if (measurerChanged || rememberedMeasurePolicy == composerCompanion.a()) {
        rememberedMeasurePolicy = AIQuestionPageSPowerLambda27MeasurePolicy(
          innerContentTracker, measurer, constraintSet, 257, remeasureRequested,
        )
        composer.a0(rememberedMeasurePolicy)
      }
      val measurePolicy = rememberedMeasurePolicy as x0_2
      var rememberedOnHelpersChanged = composer.i0()
      if (rememberedOnHelpersChanged == composerCompanion.a()) {
        rememberedOnHelpersChanged = AIQuestionPageSPowerLambda27Remeasure(remeasureRequested, constraintSet)
        composer.a0(rememberedOnHelpersChanged)
      }
      val onHelpersChanged = rememberedOnHelpersChanged as () -> Unit
      val measurerInstanceChanged = composer.k0(measurer)
      var rememberedSemantics = composer.i0()
      // Semantics depend only on the measurer instance.
      if (measurerInstanceChanged || rememberedSemantics == composerCompanion.a()) {
        rememberedSemantics = AIQuestionPageSPowerLambda27Semantics(measurer)
        composer.a0(rememberedSemantics)
      }
      // i0_2.d receives the panel modifier with the semantics lambda attached through p_2.f, the
      // content built by c_2.e, and the measure policy. onClick, topAudioFinish and ttsText reach
      // the panel only through AIQuestionPageSPowerLambda27Content.
      i0_2.d(
        androidx.compose.ui.semantics.p_2.f(panelModifier, false, rememberedSemantics as (Any?) -> Unit, 1, null),
        c_2.e(
          1200550679, true,
          AIQuestionPageSPowerLambda27Content(
            innerContentTracker, innerScope, onHelpersChanged, onClick, topAudioFinish, ttsText,
          ),
          composer, 54,
        ) as (Composer, Int) -> Unit,
        measurePolicy, composer, 48, 0,
      )
      composer.C()

      // Question counter, e.g. "03/10"
      composer.G(1310031448)
      // A single-question list shows no counter.
      if (questions.size > 1) {
        // Each side is zero-padded to two digits only when it is below 10. Index 0 of 5 questions
        // gives "01/05", and index 11 of 120 gives "12/120".
        val counter =
          "${if (currentQuestionIndex.value + 1 < 10) "0" else ""}${currentQuestionIndex.value + 1}/${if (questions.size < 10) "0" else ""}${questions.size}"
        val fontSize = intToDpPacked(14)
        val color = l2_2.w(n2_2.d(4279967526L), 0.48f, 0.0f, 0.0f, 0.0f, 14, null)
        val fontWeight = q0_2.c.o()
        val counterRef = scope.l0()
        composer.G(1310044364)
        val panelRefChanged = composer.F(panelRef)
        var rememberedCounterConstraints = composer.i0()
        // The counter's constraints are keyed on panelRef, so a new panel reference builds new
        // CounterConstraints.
        if (panelRefChanged || rememberedCounterConstraints == composerCompanion.a()) {
          rememberedCounterConstraints = CounterConstraints(panelRef)
          composer.a0(rememberedCounterConstraints)
        }
        val counterConstraints = rememberedCounterConstraints as (Any?) -> Unit
        composer.C()
        a8_2.c(
          counter, scope.k0(modifier, counterRef, counterConstraints), color, fontSize, null, fontWeight, null,
          0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024,
        )
      }
      composer.C()

      // Answer area box
      val answerRef = scope.l0()
      composer.G(1310050465)
      // A change to either question or panelRef builds a new AnswerAreaConstraints.
      val answerKeysChanged = composer.k0(question) or composer.F(panelRef)
      var rememberedAnswerConstraints = composer.i0()
      if (answerKeysChanged || rememberedAnswerConstraints == composerCompanion.a()) {
        rememberedAnswerConstraints = AnswerAreaConstraints(question, panelRef)
        composer.a0(rememberedAnswerConstraints)
      }
      val answerConstraints = rememberedAnswerConstraints as (Any?) -> Unit
      composer.C()
      val answerModifier = scope.k0(modifier, answerRef, answerConstraints)
      // The answer box node is built inline from a box measure policy, the composite key hash,
      // composer.p() and the materialized answerModifier. Each of these is written into the node
      // through f6_2.j and the node companion's setters.
      val boxMeasurePolicy = m_2.j(androidx.compose.ui.c_2.a.C(), false)
      val compositeKeyHash = r_2.j(composer, 0)
      val localMap = composer.p()
      val materializedModifier = androidx.compose.ui.i_2.n(composer, answerModifier)
      val nodeCompanion = h_2.h0
      val nodeFactory: Function0<h_2> = nodeCompanion.a()
      // r_2.n() is called only when composer.U() is not a g_2.
      if (composer.U() !is g_2<*>) {
        r_2.n()
      }
      composer.u()
      // nodeFactory is used only on the composer.R() branch; the other branch calls composer.q().
      if (composer.R()) {
        composer.p0(nodeFactory)
      } else {
        composer.q()
      }
      val updater = f6_2.b(composer)
      f6_2.j(updater, boxMeasurePolicy, nodeCompanion.f())
      f6_2.j(updater, localMap, nodeCompanion.h())
      val setCompositeKeyHash = nodeCompanion.b()
      // The hash is written only when updater.R() is true or the stored hash differs. A matching
      // hash with R false skips both calls.
      if (updater.R() || updater.i0() != compositeKeyHash) {
        updater.a0(compositeKeyHash)
        updater.n(compositeKeyHash, setCompositeKeyHash)
      }
      f6_2.j(updater, materializedModifier, nodeCompanion.g())
      val boxScope = BoxScopeInstance.a
      composer.G(1311646997)
      // Only question types 1 and 2 get choice options. For any other type the box is still
      // emitted, but it stays empty.
      if (question.questionType == 1 || question.questionType == 2) {
        composer.G(1311650238)
        // The submit action is rebuilt when any one of coroutineScope, question, showError or
        // nextQuestion reports a change.
        val choiceKeysChanged = composer.k0(coroutineScope) or composer.k0(question) or
          composer.F(showError) or composer.F(nextQuestion)
        var rememberedSubmitChoice = composer.i0()
        if (choiceKeysChanged || rememberedSubmitChoice == composerCompanion.a()) {
          rememberedSubmitChoice = ChoiceSubmitAction(coroutineScope, question, showError, nextQuestion)
          composer.a0(rememberedSubmitChoice)
        }
        val submitChoice = rememberedSubmitChoice as () -> Unit
        composer.C()
        ChoiceQuestionAISPowerKt.ChoiceOptions(question, submitChoice, composer, 0)
      }
      composer.C()
      composer.s()

      // Wrong answer panel
      composer.G(1310078047)
      // While showError is true, autoReader.value.stop() runs on every pass through this body, not
      // just once.
      if (showError.value) {
        autoReader.value.stop()
        composer.G(1310093537)
        val nextChanged = composer.F(nextQuestion)
        var rememberedContinue = composer.i0()
        // The continue action depends only on nextQuestion.
        if (nextChanged || rememberedContinue == composerCompanion.a()) {
          rememberedContinue = ErrorContinueAction(nextQuestion)
          composer.a0(rememberedContinue)
        }
        val continueAction = rememberedContinue as () -> Unit
        composer.C()
        ChoiceQuestionAISPowerKt.WrongAnswerPanel(question, continueAction, composer, 0)
      }
      composer.C()

      // Full-size overlay that swallows clicks on question type 5 while the play state is below 2
      composer.G(1310107735)
      // The mask exists only for question type 5 while playState.value is 0, 1 or lower. A value
      // of 2 or more removes it.
      if (autoReader.value.playState.value < 2 && question.questionType == 5) {
        val fullSize = modifier.fillMaxSize()
        val maskRef = scope.l0()
        composer.G(1310114514)
        var rememberedMaskConstraints = composer.i0()
        if (rememberedMaskConstraints == composerCompanion.a()) {
          // MaskConstraints and MaskClick are singletons cached without keys.
          rememberedMaskConstraints = MaskConstraints.INSTANCE
          composer.a0(rememberedMaskConstraints)
        }
        val maskConstraints = rememberedMaskConstraints as (Any?) -> Unit
        composer.C()
        val maskModifier = scope.k0(fullSize, maskRef, maskConstraints)
        composer.G(1310120731)
        var rememberedMaskClick = composer.i0()
        if (rememberedMaskClick == composerCompanion.a()) {
          rememberedMaskClick = MaskClick.INSTANCE
          composer.a0(rememberedMaskClick)
        }
        val maskClick = rememberedMaskClick as () -> Unit
        composer.C()
        // The overlay gets no content. It receives maskModifier wrapped by ClickableKt.c, with
        // maskClick as the handler.
        m_2.a(ClickableKt.c(maskModifier, null, null, false, null, null, maskClick, 28, null), composer, 0)
      }
      composer.C()
      // This C pairs with the G(1955339878) near the start of the body.
      composer.C()

      // The action is keyed on scope and channel only. A new start or end state, given the same
      // scope and channel, keeps the old action and its old state references.
      val sideEffectKeysChanged = composer.k0(scope) or composer.k0(channel)
      var rememberedSideEffect = composer.i0()
      if (sideEffectKeysChanged || rememberedSideEffect == composerCompanion.a()) {
        rememberedSideEffect = AIQuestionPageSPowerContentAction(scope, start, end, channel)
        composer.a0(rememberedSideEffect)
      }
      // EffectsKt.k receives the cached action. The action itself decides whether to seed start
      // and end or to send on channel.
      EffectsKt.k(rememberedSideEffect as () -> Unit, composer, 0)
      if (z_2.c0()) {
        z_2.o0()
      }
    }
  }
}
