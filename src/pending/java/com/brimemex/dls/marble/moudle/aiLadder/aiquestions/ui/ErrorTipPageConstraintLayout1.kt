/*
 * Emits the content of a constraint layout for an error tip page. The content is a column centred
 * horizontally and tied to a fresh reference in the given scope. The column holds a rounded card
 * of fixed size, a gap, and a next icon whose tap calls next. The card is a nested constraint
 * layout whose measurer, scope, constraint set and trackers are remembered in this composition,
 * and it shows question. The outer layout's state comes in through the fields. Each run updates
 * the tracker and composition source, then resets scope before making references. After commit, a
 * side effect pushes a snapshot of scope into start and end or the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.ComposeExtKt
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import com.brimemex.dls.marble.compose.support.soundClickable

/**
 * Each field is captured from the enclosing layout. Start and end only reach the commit action.
 * Channel also keys that action's rebuilding. Question only reaches the nested card content.
 */
class ErrorTipPageConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val next: Function0<Unit>,
    private val question: QuestionDetail
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when no argument needs a fresh look. For example,
        // changed = 6 gives 6 and 3 = 2, so the whole group is reused if the composer is skipping.
        // Changed = 7 gives 3, so the body runs.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace section opened here is closed by the matching `traceEventEnd` at the end
            // of the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Writes the shared tracker every time this content actually runs, so readers of that
            // state see one write per run.
            contentTracker.value = Unit
            // The source is only moved from Unknown to Content. Any value already set elsewhere is
            // left as it is.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Clears the references made in the previous run, so `createRef` below starts over in
            // the same order each time.
            scope.reset()
            val layoutScope = scope
            composer.startReplaceGroup(637494733)
            val horizontalAlignment = Alignment.CenterHorizontally
            val modifier = Modifier
            val columnRef = layoutScope.createRef()
            composer.startReplaceGroup(-117982148)
            // The constraint block for the column is stored on first composition and the same
            // instance is reused on every later run.
            var columnConstraints = composer.rememberedValue()
            if (columnConstraints === Composer.Empty) {
                columnConstraints = `ChoiceQuestionAISPowerKt$s`.INSTANCE
                composer.updateRememberedValue(columnConstraints)
            }
            composer.endReplaceGroup()
            val columnModifier = with(layoutScope) {
                modifier.constrainAs(columnRef, columnConstraints as ConstrainScope.() -> Unit)
            }
            // The column's measure policy is built with the centre-horizontal alignment above.
            val measurePolicy = s_2.b(Arrangement.r(), horizontalAlignment, composer, 48)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The node is created only while inserting. On recomposition the existing column node
            // is reused, and only its policy, locals, key hash and modifier are refreshed.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is pushed to the node only on insert or when it differs from
            // the remembered one, which avoids a write on each recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materializedModifier, ComposeUiNode.SetModifier)
            // Sizes scale with the screen density factor. With a factor of 1.5 the card is 588 by
            // 409.5 dp, with corners of 27 dp.
            val cardModifier = modifier.width(Dp(392 * ScreenDensity.factor())).height(Dp(273 * ScreenDensity.factor())).background(Color(4282760696L), RoundedCornerShape(Dp(18 * ScreenDensity.factor())))
            // Nested constraint layout holding the card content.
            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endReplaceGroup()
            // The Measurer is built once with the density read on first composition. Later runs
            // keep that instance.
            val density = composer.consume(LocalDensity)
            var measurerValue = composer.rememberedValue()
            if (measurerValue === Composer.Empty) {
                measurerValue = Measurer(density)
                composer.updateRememberedValue(measurerValue)
            }
            val measurer = measurerValue as Measurer
            var innerScopeValue = composer.rememberedValue()
            if (innerScopeValue === Composer.Empty) {
                innerScopeValue = ConstraintLayoutScope()
                composer.updateRememberedValue(innerScopeValue)
            }
            val innerScope = innerScopeValue as ConstraintLayoutScope
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue === Composer.Empty) {
                remeasureValue = mutableStateOf(false)
                composer.updateRememberedValue(remeasureValue)
            }
            // This flag is shared by the nested measure policy and the helpers callback built
            // below.
            val remeasureRequested = remeasureValue as MutableState<Boolean>
            var constraintSetValue = composer.rememberedValue()
            if (constraintSetValue === Composer.Empty) {
                constraintSetValue = ConstraintSetForInlineDsl(innerScope)
                composer.updateRememberedValue(constraintSetValue)
            }
            val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
            var innerTrackerValue = composer.rememberedValue()
            if (innerTrackerValue === Composer.Empty) {
                // With `neverEqualPolicy`, every write of Unit counts as a change, even though the
                // value never differs.
                innerTrackerValue = mutableStateOf(Unit, neverEqualPolicy())
                composer.updateRememberedValue(innerTrackerValue)
            }
            val innerContentTracker = innerTrackerValue as MutableState<Unit>
            // The nested measure policy is rebuilt only when the measurer instance changes.
            // Otherwise the remembered one keeps its tracker, constraint set and remeasure flag.
            val measurePolicyKeysChanged = composer.changedInstance(measurer) or composer.changed(257)
            var innerPolicyValue = composer.rememberedValue()
            if (measurePolicyKeysChanged || innerPolicyValue === Composer.Empty) {
                innerPolicyValue =
                    `ChoiceQuestionAISPowerKt$ErrorTipPage$lambda$38$lambda$37$$inlined$ConstraintLayout$2`(
                        innerContentTracker,
                        measurer,
                        constraintSet,
                        257,
                        remeasureRequested
                    )
                composer.updateRememberedValue(innerPolicyValue)
            }
            val innerMeasurePolicy = innerPolicyValue as MeasurePolicy
            var onHelpersChangedValue = composer.rememberedValue()
            if (onHelpersChangedValue === Composer.Empty) {
                // Built once with no keys. It keeps the same remeasure flag and constraint set for
                // the life of this composition.
                onHelpersChangedValue =
                    `ChoiceQuestionAISPowerKt$ErrorTipPage$lambda$38$lambda$37$$inlined$ConstraintLayout$3`(
                        remeasureRequested,
                        constraintSet
                    )
                composer.updateRememberedValue(onHelpersChangedValue)
            }
            val onHelpersChanged = onHelpersChangedValue as Function0<*>
            val measurerChanged = composer.changedInstance(measurer)
            var semanticsValue = composer.rememberedValue()
            // The semantics block is rebuilt whenever the measurer instance changes, so it always
            // refers to the current one.
            if (measurerChanged || semanticsValue === Composer.Empty) {
                semanticsValue =
                    `ChoiceQuestionAISPowerKt$ErrorTipPage$lambda$38$lambda$37$$inlined$ConstraintLayout$4`(measurer)
                composer.updateRememberedValue(semanticsValue)
            }
            // The nested layout gets the sized card modifier plus semantics. Its content lambda is
            // remembered and is given the inner tracker, inner scope, helpers callback and
            // question.
            LayoutKt.MultiMeasureLayout(
                cardModifier.semantics(properties = semanticsValue as SemanticsPropertyReceiver.() -> Unit),
                ComposableLambdaKt.rememberComposableLambda(
                    1200550679,
                    true,
                    `ChoiceQuestionAISPowerKt$ErrorTipPage$lambda$38$lambda$37$$inlined$ConstraintLayout$5`(
                        innerContentTracker,
                        innerScope,
                        onHelpersChanged,
                        question
                    ),
                    composer,
                    54
                ) as Function2<Composer, Int, Unit>,
                innerMeasurePolicy,
                composer,
                48,
                0
            )
            composer.endReplaceGroup()
            // `ComposeExtKt.Space` with 18 sits between the card and the next icon inside the
            // column.
            ComposeExtKt.Space(18, composer, 6)
            val nextIcon = painterResource(R.drawable.ic_question_next)
            val nextIconModifier = modifier.size(Dp(40 * ScreenDensity.factor()))
            composer.startReplaceGroup(864363841)
            // The click handler is rebuilt only when next changes, so a new next lambda replaces
            // the old one and an equal one is reused.
            val nextChanged = composer.changed(next)
            var onNextClick = composer.rememberedValue()
            if (nextChanged || onNextClick === Composer.Empty) {
                onNextClick = `ChoiceQuestionAISPowerKt$w`(next)
                composer.updateRememberedValue(onNextClick)
            }
            composer.endReplaceGroup()
            // The icon has no content description and uses `soundClickable` to run the remembered
            // handler.
            ImageKt.Image(
                nextIcon,
                null,
                nextIconModifier.soundClickable(onClick = (onNextClick as Function0<Unit>)),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
            // Closes the column node opened by `startReusableNode`, then the group started before
            // the column. Both must close in this order to keep the groups balanced.
            composer.endNode()
            composer.endReplaceGroup()
            // The commit action is rebuilt only when scope or channel changes. Start and end are
            // captured but do not key it.
            val effectKeysChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
            val effectScope = scope
            val effectStart = start
            val effectEnd = end
            val effectChannel = channel
            var onCommit = composer.rememberedValue()
            if (effectKeysChanged || onCommit === Composer.Empty) {
                onCommit = ErrorTipPageConstraintLayout1Action(effectScope, effectStart, effectEnd, effectChannel)
                composer.updateRememberedValue(onCommit)
            }
            // `SideEffect` runs the action after every successful commit of this composition, so
            // each run can send one new set.
            EffectsKt.SideEffect(onCommit as Function0<Unit>, composer, 0)
            // Closes the trace section opened at the start of the body when tracing is on.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
