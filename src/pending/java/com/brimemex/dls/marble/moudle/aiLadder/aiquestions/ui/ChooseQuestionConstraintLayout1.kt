/*
 * Builds the content of the choice-question constraint layout and publishes its constraints.
 * ChooseQuestionConstraintBuilder runs as a composable lambda. It skips when its inputs are
 * unchanged; otherwise it resets the scope, creates refs and places the question content, a
 * barrier box carrying a callback built from minOptionsHeight, and an options column with picture
 * or text choices. The column's minimum height is read from minOptionsHeight, and a remembered
 * callback is registered last as a side effect. ChooseQuestionConstraintLayout1 clones the scope's
 * container into a RawConstraintSet that seeds start and end once and otherwise goes to the
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.s_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.o1_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSet
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width

class ChooseQuestionConstraintLayout1(
        private val scope: ConstraintLayoutScope,
        private val start: MutableState<Any?>,
        private val end: MutableState<Any?>,
        private val channel: Channel<Any?>,
) {

    /**
     * Both states are null before the first call, so that call takes the seeding branch and every
     * later call sends.
     */
    operator fun invoke() {
        // The first snapshot seeds both states, later ones go through the channel
        val g2 = RawConstraintSet(this.scope.containerObject.clone())
        // If either state is null, both get the same snapshot, so the first transition starts and
        // ends at one layout.
        if (start.value == null || end.value == null) {
            start.value = g2
            end.value = start.value
        } else {
            // trySend does not suspend, so this returns at once even if the channel cannot take
            // the snapshot right now.
            channel.trySend(g2)
        }
    }
}


/**
 * A composable lambda taking a Composer and change flags; every group and remembered slot below is
 * read from that composer in a fixed order, so steps must not be reordered across passes.
 */
class ChooseQuestionConstraintBuilder(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val question: QuestionDetail,
    private val minOptionsHeight: MutableState<Int>,
    private val optionClickEvent: (String, String) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // Infix and binds tighter than ==, so this tests (changed and 3) == 2; for example changed
        // = 6 gives 2, and if the composer is also skipping, the whole body, side effect included,
        // is skipped.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is paired: it starts here only while a trace is running and ends at the
            // bottom under the same check.
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // As in AIQuestionPageSPowerConstraintLayout1, the tracker is written and an Unknown
            // source is upgraded to Content to mark that content has run.
            contentTracker.value = Unit
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Reset comes before createRefs, so the refs made below are the first ones of this
            // pass.
            scope.reset()
            val layoutScope = scope
            // This group stays open until the endReplaceGroup after endNode and encloses every
            // child of the layout.
            composer.startReplaceGroup(-623007291)
            // createRefs yields the content ref and the barrier ref through component1 and
            // component2.
            val refs = layoutScope.createRefs()
            val contentRef = refs.component1()
            val barrierRef = refs.component2()
            val modifier = Modifier
            // Scaled by ScreenDensity.factor(); at a factor of 1 the content has 94 dp padding on
            // each side and is 121 dp tall.
            val contentModifier = modifier.padding(horizontal = Dp(94 * ScreenDensity.factor())).fillMaxWidth().wrapContentWidth().height(Dp(121 * ScreenDensity.factor()))
            composer.startReplaceGroup(-574278570)
            // On the first pass rememberedValue returns Composer.Empty, so the constraint lambda
            // is stored; with no key, later passes reuse it.
            var contentConstraints = composer.rememberedValue()
            if (contentConstraints === Composer.Empty) {
                contentConstraints = `ChoiceQuestionAISPowerKt$o`.INSTANCE
                composer.updateRememberedValue(contentConstraints)
            }
            composer.endReplaceGroup()
            ChoiceQuestionAISPowerKt.QuestionContent(
                with(layoutScope) {
                    contentModifier.constrainAs(contentRef, contentConstraints as ConstrainScope.() -> Unit)
                },
                question,
                composer,
                0
            )
            val barrierModifier = modifier.width(Dp(10 * ScreenDensity.factor()))
            composer.startReplaceGroup(-574270101)
            // The barrier constraints are rebuilt only when contentRef differs from the stored one
            // or nothing is stored yet, because they are created from contentRef.
            val contentRefChanged = composer.changed(contentRef)
            var barrierConstraints = composer.rememberedValue()
            if (contentRefChanged || barrierConstraints === Composer.Empty) {
                barrierConstraints = `ChoiceQuestionAISPowerKt$p`(contentRef)
                composer.updateRememberedValue(barrierConstraints)
            }
            composer.endReplaceGroup()
            val constrainedBarrier = with(layoutScope) {
                barrierModifier.constrainAs(barrierRef, barrierConstraints as ConstrainScope.() -> Unit)
            }
            composer.startReplaceGroup(-574261706)
            // Keyed on the minOptionsHeight state object, not on its current value, so a new
            // height alone does not rebuild the callback.
            val minHeightChanged = composer.changed(minOptionsHeight)
            var barrierSizeCallback = composer.rememberedValue()
            if (minHeightChanged || barrierSizeCallback === Composer.Empty) {
                barrierSizeCallback = `ChoiceQuestionAISPowerKt$q`(minOptionsHeight)
                composer.updateRememberedValue(barrierSizeCallback)
            }
            composer.endReplaceGroup()
            // The barrier box carries both its constraints and the callback built from
            // minOptionsHeight.
            BoxKt.Box(o1_2.a(constrainedBarrier, barrierSizeCallback as Function1<*, *>), composer, 0)
            val optionsBaseModifier = modifier.fillMaxWidth()
            // Created after the two refs above, so it is the third ref of this pass.
            val optionsRef = layoutScope.createRef()
            composer.startReplaceGroup(-574255485)
            val contentRefChangedForOptions = composer.changed(contentRef)
            var optionsConstraints = composer.rememberedValue()
            if (contentRefChangedForOptions || optionsConstraints === Composer.Empty) {
                // Like the barrier, the options constraints are rebuilt only when contentRef
                // changes or nothing is stored yet.
                optionsConstraints = `ChoiceQuestionAISPowerKt$r`(contentRef)
                composer.updateRememberedValue(optionsConstraints)
            }
            composer.endReplaceGroup()
            // The options column is at least as tall as the measured barrier height.
            val optionsModifier = (with(layoutScope) {
                    // minOptionsHeight is treated as pixels and turned into dp with the current
                    // density; 300 at density 2 gives a 150 dp minimum.
                    optionsBaseModifier.constrainAs(optionsRef, optionsConstraints as ConstrainScope.() -> Unit)
                }).heightIn(min = with(composer.consume(LocalDensity)) { minOptionsHeight.value.toDp() })
            val arrangement = Arrangement.f()
            val alignment = Alignment
            // The measure policy built here is set on the options node by the updater below.
            val measurePolicy = s_2.b(arrangement, alignment.u(), composer, 6)
            // The key hash and the local map are captured before the node starts so the updater
            // can apply them to it.
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(optionsModifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the existing node is reused
            // and only updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only when inserting or when it differs from the remembered
            // one, so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materializedModifier, ComposeUiNode.SetModifier)
            val columnScope = w_2
            // Null options, an empty list or a first option without an imageUrl all give null
            // here, so text choices are shown.
            val imageUrl = question.options?.getOrNull(0)?.imageUrl
            if (imageUrl != null) {
                // Each branch has its own group key, so switching between pictures and text
                // replaces the content instead of reusing it.
                composer.startReplaceGroup(1923796588)
                ChoiceQuestionAISPowerKt.PicChoices(
                    columnScope.k(modifier, alignment.m()),
                    question,
                    optionClickEvent,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1924009775)
                // Text choices fill the node, with start and end padding of 103 and 62 scaled by
                // ScreenDensity.factor(), that is 103 dp and 62 dp at a factor of 1.
                ChoiceQuestionAISPowerKt.TextChoices(
                    modifier.fillMaxSize().padding(start = Dp(103 * ScreenDensity.factor()), end = Dp(62 * ScreenDensity.factor())),
                    question,
                    optionClickEvent,
                    composer,
                    6
                )
                composer.endReplaceGroup()
            }
            // endNode closes the options node, and the endReplaceGroup after it closes the group
            // opened before createRefs.
            composer.endNode()
            composer.endReplaceGroup()
            // Non-short-circuit or makes both changedInstance calls run on every pass, so both
            // keys are compared and stored.
            val effectKeysChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
            val effectScope = scope
            val effectStart = start
            val effectEnd = end
            val effectChannel = channel
            var onCommit = composer.rememberedValue()
            // The commit callback is recreated only when scope or channel changes or nothing is
            // stored yet; it captures scope, start, end and channel.
            if (effectKeysChanged || onCommit === Composer.Empty) {
                onCommit = `ChoiceQuestionAISPowerKt$ChooseQuestion$$inlined$ConstraintLayout$1$1`(
                    effectScope,
                    effectStart,
                    effectEnd,
                    effectChannel
                )
                composer.updateRememberedValue(onCommit)
            }
            // SideEffect runs the callback after this composition is applied, so it sees the
            // constraints declared in this pass.
            EffectsKt.SideEffect(onCommit as Function0<Unit>, composer, 0)
            // Closes the trace section started at the top when tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
