/*
 * Builds the content of a ConstraintLayout for a step-result page. The children are a cropped
 * background image, a header and a result card that are each their own nested constraint layout,
 * an optional share entrance with a round share icon, two more images placed against the card, a
 * bottom row of buttons with a countdown, and an optional animation overlay. The class is a
 * two-argument composable lambda whose invoke reads the captured view model flags and mutable
 * states, and it places every child by a reference taken from the shared outer scope. Every
 * remembered value is read back by slot position, so the sequence of remember blocks and replace
 * groups must stay the same on every pass. The suppressions at the top let the code call Compose
 * members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.compose.PlayLottie
import com.brimemex.dls.marble.compose.WidthSpacer
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.channels.Channel
import app.certificate.StepProgress

/**
 * Holds everything the layout content needs. The first six values (content tracker, composition
 * source, outer scope, channel, and the start and end sets) belong to the surrounding
 * ConstraintLayout. The rest feed the page's children: the activity and its view model, the dpRate
 * converter, the yanhua flag, the step result, the auto-read and countdown states, and the
 * gotoNext callback. Extending Lambda with arity 2 and implementing (Composer, Int) -> Unit lets
 * an instance be passed wherever a composable content block is expected.
 */
@Suppress("UNCHECKED_CAST")
class `QLadderStepResultActivity$StepResultPage$3$invoke$$inlined$ConstraintLayout$1`(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val activity: QLadderStepResultActivity,
    private val dpRate: (Int) -> Dp,
    private val yanhua: MutableState<Boolean>,
    private val result: StepProgress?,
    private val autoReadState: MutableIntState,
    private val gotoNext: () -> Unit,
    private val countDown: MutableIntState,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Composes the whole page in one pass. The changed argument carries the caller's change bits
     * and, together with composer.skipping, decides whether anything is emitted at all. Children
     * are emitted in a fixed sequence: background, header, share entrance, card, subtract image,
     * tiger image, buttons row and animation overlay. That sequence is also the drawing sequence,
     * so later children draw over earlier ones.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, nothing this
        // lambda reads has changed. The group is skipped and the nodes emitted earlier stay as
        // they are.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are opened only while a trace is running. The matching traceEventEnd
            // sits at the very end of the else branch, so any return added between them would
            // leave the event open.
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // The tracker is written on every run, even with the same Unit value; this is how the
            // content reports to whatever reads contentTracker that it recomposed.
            contentTracker.value = Unit
            // The source is only promoted from Unknown to Content; a value already set elsewhere
            // is left untouched.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // The shared scope is reset before any createRefs or createRef call, so every pass
            // hands out references from the start again. As a result, the header, card, share,
            // icon, subtract, tiger, buttons and overlay children get the same references each
            // time instead of new ones piling up.
            scope.reset()
            val layoutScope = scope
            // Opens the replace group that wraps all children; it is closed just before the side
            // effect is set up.
            composer.startReplaceGroup(738036861)
            // In AI mode both the background and, further down, the tiger image switch to their AI
            // drawables.
            val backgroundPainter = painterResource(
                if (activity.viewModel.aiMode) R.drawable.bg_ai_question else R.drawable.img_qladder_result_bg,
                composer, 0
            )
            Image(backgroundPainter, null, Modifier.fillMaxSize(), null, ContentScale.Crop, 0f, null, composer, 25008, 104)
            // createRefs destructures in order, so the three references are header, card and
            // share. Swapping the component calls would swap which child each constraint block
            // positions.
            val refs = layoutScope.createRefs()
            val headerRef = refs.component1()
            val cardRef = refs.component2()
            val shareRef = refs.component3()
            val headerModifier = Modifier.fillMaxWidth()
            // Constraint blocks that capture nothing are singletons, stored once on the first
            // composition. The blocks built later from shareRef, cardRef, dpRate or activity are
            // instead rebuilt whenever changed or changedInstance reports a different value.
            composer.startReplaceGroup(1547828063)
            var rememberedHeaderConstraints = composer.rememberedValue()
            if (rememberedHeaderConstraints === Composer.Empty) {
                rememberedHeaderConstraints = `QLadderStepResultActivity$StepResultPage$3$headerConstraints`.INSTANCE
                composer.updateRememberedValue(rememberedHeaderConstraints)
            }
            val headerConstraints = rememberedHeaderConstraints as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            // The header is constrained to the outer layout by headerConstraints and then fixed at
            // 46 dp times screenScale; for example, a scale of 1.5 gives 69 dp.
            val headerBoxModifier = with(layoutScope) {
                headerModifier.constrainAs(headerRef, headerConstraints)
            }.height(Dp(46 * screenScale()))

            // Header area: a nested ConstraintLayout with its own measurer and scope
            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endReplaceGroup()
            // Density is read here but only used the first time the Measurer is created. The
            // Measurer slot is tested only for Empty, so it is built once for this slot.
            val density = composer.consume(LocalDensity)
            // The next five remembered values are the measurer, scope, remeasure flag, inline
            // constraint set and content tracker. They sit in consecutive slots and are read back
            // by position, so adding, removing or reordering any of them would cast a stored
            // object to the wrong type on the next recomposition.
            var rememberedMeasurer = composer.rememberedValue()
            if (rememberedMeasurer === Composer.Empty) {
                rememberedMeasurer = Measurer(density)
                composer.updateRememberedValue(rememberedMeasurer)
            }
            val measurer = rememberedMeasurer as Measurer
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === Composer.Empty) {
                rememberedScope = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedScope)
            }
            val headerScope = rememberedScope as ConstraintLayoutScope
            var rememberedRequester = composer.rememberedValue()
            if (rememberedRequester === Composer.Empty) {
                rememberedRequester = mutableStateOf(false)
                composer.updateRememberedValue(rememberedRequester)
            }
            val remeasureRequester = rememberedRequester as MutableState<Boolean>
            var rememberedConstraintSet = composer.rememberedValue()
            if (rememberedConstraintSet === Composer.Empty) {
                rememberedConstraintSet = ConstraintSetForInlineDsl(headerScope)
                composer.updateRememberedValue(rememberedConstraintSet)
            }
            val constraintSet = rememberedConstraintSet as ConstraintSetForInlineDsl
            var rememberedTracker = composer.rememberedValue()
            if (rememberedTracker === Composer.Empty) {
                // neverEqualPolicy makes every write of Unit count as a change, which a tracker
                // that always holds Unit needs in order to signal anything.
                rememberedTracker = mutableStateOf(Unit, neverEqualPolicy())
                composer.updateRememberedValue(rememberedTracker)
            }
            val headerContentTracker = rememberedTracker as MutableState<Unit>
            // The measure policy is rebuilt when the measurer instance changes or when
            // composer.changed(257) reports a change. It is built from the tracker, the measurer,
            // the constraint set, the same 257 and the remeasure flag, which the header content
            // lambda below also shares in part.
            val policyInvalid = composer.changedInstance(measurer) or composer.changed(257)
            var rememberedPolicy = composer.rememberedValue()
            if (policyInvalid || rememberedPolicy === Composer.Empty) {
                rememberedPolicy = `QLadderStepResultActivity$StepResultPage$3$invoke$lambda$29$$inlined$ConstraintLayout$2`(
                    headerContentTracker, measurer, constraintSet, 257, remeasureRequester
                )
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            // This callback is created only once; it holds the remeasure flag and the constraint
            // set and is handed to the header content below.
            var rememberedHelpersChanged = composer.rememberedValue()
            if (rememberedHelpersChanged === Composer.Empty) {
                rememberedHelpersChanged = `QLadderStepResultActivity$StepResultPage$3$invoke$lambda$29$$inlined$ConstraintLayout$3`(
                    remeasureRequester, constraintSet
                )
                composer.updateRememberedValue(rememberedHelpersChanged)
            }
            val onHelpersChanged = rememberedHelpersChanged as () -> Unit
            // The semantics block depends only on the measurer, so it is recreated exactly when
            // changedInstance sees a different Measurer.
            val measurerChanged = composer.changedInstance(measurer)
            var rememberedSemantics = composer.rememberedValue()
            if (measurerChanged || rememberedSemantics === Composer.Empty) {
                rememberedSemantics = `QLadderStepResultActivity$StepResultPage$3$invoke$lambda$29$$inlined$ConstraintLayout$4`(measurer)
                composer.updateRememberedValue(rememberedSemantics)
            }
            // The header node gets three things: the height-constrained modifier plus semantics, a
            // content lambda remembered under a fixed key, and the policy built above. The content
            // lambda receives the header's own tracker, scope and callback plus the activity. Its
            // children are laid out against headerScope, not the outer scope.
            MultiMeasureLayout(
                headerBoxModifier.semantics(properties = rememberedSemantics as SemanticsPropertyReceiver.() -> Unit),
                rememberComposableLambda(
                    1200550679, true,
                    `QLadderStepResultActivity$StepResultPage$3$invoke$lambda$29$$inlined$ConstraintLayout$5`(
                        headerContentTracker, headerScope, onHelpersChanged, activity
                    ),
                    composer, 54
                ) as (Composer, Int) -> Unit,
                measurePolicy, composer, 48, 0
            )
            // Closes the group opened for the header layout.
            composer.endReplaceGroup()

            // Share entrance, shown only when a text is configured for this ladder and not in AI mode
            val shareEntrance = PersistentLiveData.create(
                "wsLadderShareEntrance" + activity.viewModel.id, String::class.java
            )
            // This group is emitted whether or not the share entrance shows, so the slots that
            // follow keep the same position in both cases. The entrance text is looked up under
            // wsLadderShareEntrance followed by the view model id, so each id has its own entry.
            composer.startReplaceGroup(1547863539)
            // The entrance shows only when the stored value is non-null, has at least one
            // character, and the page is not in AI mode. A null or empty value skips the pill and
            // the round icon together.
            val entranceText = shareEntrance.value as CharSequence?
            if (entranceText != null && entranceText.length != 0 && !activity.viewModel.aiMode) {
                // The pill wraps its text width and is 22 dp times screenScale tall.
                val shareModifier = Modifier.wrapContentWidth().height(Dp(22 * screenScale()))
                composer.startReplaceGroup(1547870546)
                var rememberedShareConstraints = composer.rememberedValue()
                if (rememberedShareConstraints === Composer.Empty) {
                    rememberedShareConstraints = `QLadderStepResultActivity$StepResultPage$3$shareConstraints`.INSTANCE
                    composer.updateRememberedValue(rememberedShareConstraints)
                }
                val shareConstraints = rememberedShareConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                val constrainedShare = with(layoutScope) { shareModifier.constrainAs(shareRef, shareConstraints) }
                // Background and border both use RoundedCornerShape(50), a percent corner that
                // rounds each end by half the height. The border is 1 dp times screenScale wide.
                val decoratedShare = constrainedShare
                    .background(
                        Brush.s(listOf(Color(0xFFFFB546), Color(0xFFFF7512))),
                        RoundedCornerShape(50)
                    )
                    .border(
                        Dp(1 * screenScale()),
                        Brush.s(listOf(Color(0xFFFFD190), Color(0xFFFF5C00))),
                        RoundedCornerShape(50)
                    )
                composer.startReplaceGroup(1547905054)
                // The share click is recreated only when the activity instance changes, so the
                // same lambda survives ordinary recompositions.
                val shareActivityChanged = composer.changedInstance(activity)
                var rememberedShareClick = composer.rememberedValue()
                if (shareActivityChanged || rememberedShareClick === Composer.Empty) {
                    rememberedShareClick = `QLadderStepResultActivity$StepResultPage$3$shareClick`(activity)
                    composer.updateRememberedValue(rememberedShareClick)
                }
                val onShareClick = rememberedShareClick as () -> Unit
                composer.endReplaceGroup()
                // Horizontal padding is asymmetric: 20 dp at the start and 9 dp at the end, each
                // times screenScale. At a scale of 2 that is 40 dp and 18 dp.
                val shareBoxModifier = decoratedShare
                    .clickWithSound(onClick = onShareClick)
                    .padding(start = Dp(20 * screenScale()), end = Dp(9 * screenScale()))
                // Emits a Box node by hand. The measure policy aligns to TopStart without
                // propagating minimum constraints. The node is opened here and closed by the
                // endNode after the label.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = currentCompositeKeyHash(composer, 0)
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(shareBoxModifier)
                val boxFactory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On the first pass a new node is created; on later passes the existing node is
                // reused and only updated through the setters below.
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                // Updater.set applies a value only when the node is new or the value differs from
                // the one stored for it, so an unchanged policy, locals or modifier costs nothing
                // on recomposition.
                val boxUpdater = Updater<ComposeUiNode>(composer)
                boxUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                boxUpdater.set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setBoxKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash follows the same rule by hand: it is written to the node
                // only when inserting or when it differs from the remembered hash.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setBoxKeyHash)
                }
                boxUpdater.set(boxModifier, ComposeUiNode.SetModifier)
                // The value is read again for the label. If that read returns null, the fixed
                // literal is used; otherwise the stored text is shown as is.
                val storedLabel = shareEntrance.value as String?
                val shareLabel = storedLabel ?: "\u5206\u4eab\u6709\u5956"
                val labelWeight = FontWeight.Bold
                val labelColor = Color(0xFFFFFEFC)
                val labelSize = scaledSp(10)
                // The label is centered in the box, bold, near-white, at scaledSp(10).
                Text(
                    shareLabel, with(BoxScopeInstance) { Modifier.align(Alignment.Center) }, labelColor, labelSize,
                    null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 131024
                )
                // Closes the Box node; the round share icon that follows is a separate child of
                // the outer layout, not of the pill.
                composer.endNode()
                val wechatPainter = painterResource(R.drawable.icon_share_wechat_round2, composer, 6)
                // The icon is 28 dp times screenScale square; for example, a scale of 1.5 gives 42
                // dp.
                val wechatModifier = Modifier.size(Dp(28 * screenScale()))
                // The icon reference exists only while the share entrance shows. Its constraint
                // block captures shareRef and is rebuilt only when changed(shareRef) reports a
                // different reference.
                val wechatRef = layoutScope.createRef()
                composer.startReplaceGroup(1547932908)
                val shareRefChanged = composer.changed(shareRef)
                var rememberedWechatConstraints = composer.rememberedValue()
                if (shareRefChanged || rememberedWechatConstraints === Composer.Empty) {
                    rememberedWechatConstraints = `QLadderStepResultActivity$StepResultPage$3$shareIconConstraints`(shareRef)
                    composer.updateRememberedValue(rememberedWechatConstraints)
                }
                val wechatConstraints = rememberedWechatConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                val constrainedWechat = with(layoutScope) { wechatModifier.constrainAs(wechatRef, wechatConstraints) }
                composer.startReplaceGroup(1547939170)
                // As with the pill, the icon's click is remembered and only recreated for a new
                // activity instance.
                val wechatActivityChanged = composer.changedInstance(activity)
                var rememberedWechatClick = composer.rememberedValue()
                if (wechatActivityChanged || rememberedWechatClick === Composer.Empty) {
                    rememberedWechatClick = `QLadderStepResultActivity$StepResultPage$3$shareIconClick`(activity)
                    composer.updateRememberedValue(rememberedWechatClick)
                }
                val onWechatClick = rememberedWechatClick as () -> Unit
                composer.endReplaceGroup()
                Image(
                    wechatPainter, null, constrainedWechat.clickWithSound(onClick = onWechatClick),
                    null, null, 0f, null, composer, 48, 120
                )
            }
            // Closes the share group opened before the visibility check.
            composer.endReplaceGroup()

            // Result card: a second nested ConstraintLayout
            val cardBaseModifier = Modifier.height(dpRate(253))
            // The card height comes from dpRate(253), and the card's constraint block captures
            // dpRate. A new dpRate function therefore changes the height and also rebuilds the
            // constraints.
            composer.startReplaceGroup(1547946389)
            val dpRateChanged = composer.changed(dpRate)
            var rememberedCardConstraints = composer.rememberedValue()
            if (dpRateChanged || rememberedCardConstraints === Composer.Empty) {
                rememberedCardConstraints = `QLadderStepResultActivity$StepResultPage$3$cardConstraints`(dpRate)
                composer.updateRememberedValue(rememberedCardConstraints)
            }
            val cardConstraints = rememberedCardConstraints as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            // After constraining, the card is clipped to corners of 18 dp times screenScale, so
            // its content cannot draw past the rounded edges.
            val cardModifier = with(layoutScope) {
                cardBaseModifier.constrainAs(cardRef, cardConstraints)
            }.clip(RoundedCornerShape(Dp(18 * screenScale())))
            // Builds a second nested layout with the same slot pattern as the header. Its
            // measurer, scope, remeasure flag, constraint set and tracker occupy their own slots,
            // separate from the header's, and must keep this sequence.
            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endReplaceGroup()
            val cardDensity = composer.consume(LocalDensity)
            var rememberedCardMeasurer = composer.rememberedValue()
            if (rememberedCardMeasurer === Composer.Empty) {
                rememberedCardMeasurer = Measurer(cardDensity)
                composer.updateRememberedValue(rememberedCardMeasurer)
            }
            val cardMeasurer = rememberedCardMeasurer as Measurer
            var rememberedCardScope = composer.rememberedValue()
            if (rememberedCardScope === Composer.Empty) {
                rememberedCardScope = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedCardScope)
            }
            val cardScope = rememberedCardScope as ConstraintLayoutScope
            var rememberedCardRequester = composer.rememberedValue()
            if (rememberedCardRequester === Composer.Empty) {
                rememberedCardRequester = mutableStateOf(false)
                composer.updateRememberedValue(rememberedCardRequester)
            }
            val cardRemeasureRequester = rememberedCardRequester as MutableState<Boolean>
            var rememberedCardSet = composer.rememberedValue()
            if (rememberedCardSet === Composer.Empty) {
                rememberedCardSet = ConstraintSetForInlineDsl(cardScope)
                composer.updateRememberedValue(rememberedCardSet)
            }
            val cardConstraintSet = rememberedCardSet as ConstraintSetForInlineDsl
            var rememberedCardTracker = composer.rememberedValue()
            if (rememberedCardTracker === Composer.Empty) {
                rememberedCardTracker = mutableStateOf(Unit, neverEqualPolicy())
                composer.updateRememberedValue(rememberedCardTracker)
            }
            val cardContentTracker = rememberedCardTracker as MutableState<Unit>
            // As for the header, the card policy is rebuilt for a new measurer or when a change is
            // reported for 257.
            val cardPolicyInvalid = composer.changedInstance(cardMeasurer) or composer.changed(257)
            var rememberedCardPolicy = composer.rememberedValue()
            if (cardPolicyInvalid || rememberedCardPolicy === Composer.Empty) {
                rememberedCardPolicy = `QLadderStepResultActivity$StepResultPage$3$invoke$lambda$29$$inlined$ConstraintLayout$7`(
                    cardContentTracker, cardMeasurer, cardConstraintSet, 257, cardRemeasureRequester
                )
                composer.updateRememberedValue(rememberedCardPolicy)
            }
            val cardMeasurePolicy = rememberedCardPolicy as MeasurePolicy
            var rememberedCardHelpersChanged = composer.rememberedValue()
            if (rememberedCardHelpersChanged === Composer.Empty) {
                rememberedCardHelpersChanged = `QLadderStepResultActivity$StepResultPage$3$invoke$lambda$29$$inlined$ConstraintLayout$8`(
                    cardRemeasureRequester, cardConstraintSet
                )
                composer.updateRememberedValue(rememberedCardHelpersChanged)
            }
            val onCardHelpersChanged = rememberedCardHelpersChanged as () -> Unit
            val cardMeasurerChanged = composer.changedInstance(cardMeasurer)
            var rememberedCardSemantics = composer.rememberedValue()
            if (cardMeasurerChanged || rememberedCardSemantics === Composer.Empty) {
                rememberedCardSemantics = `QLadderStepResultActivity$StepResultPage$3$invoke$lambda$29$$inlined$ConstraintLayout$9`(cardMeasurer)
                composer.updateRememberedValue(rememberedCardSemantics)
            }
            // The card content lambda also receives the step result, the auto-read state and
            // dpRate; this is where those values reach the nested children.
            MultiMeasureLayout(
                cardModifier.semantics(properties = rememberedCardSemantics as SemanticsPropertyReceiver.() -> Unit),
                rememberComposableLambda(
                    1200550679, true,
                    `QLadderStepResultActivity$StepResultPage$3$invoke$lambda$29$$inlined$ConstraintLayout$10`(
                        cardContentTracker, cardScope, onCardHelpersChanged, activity, result, autoReadState, dpRate
                    ),
                    composer, 54
                ) as (Composer, Int) -> Unit,
                cardMeasurePolicy, composer, 48, 0
            )
            composer.endReplaceGroup()

            // The subtract image is placed by a block that captures cardRef, so it is rebuilt only
            // when changed(cardRef) reports a new reference.
            val subtractPainter = painterResource(R.drawable.ic_step_subtract, composer, 6)
            // Shared by the subtract icon width and the buttons' horizontal padding
            val sideInset = 27f
            // The height is 39 dp times screenScale, independent of sideInset.
            val subtractModifier = Modifier.width(Dp(screenScale() * sideInset)).height(Dp(39 * screenScale()))
            val subtractRef = layoutScope.createRef()
            composer.startReplaceGroup(1548135309)
            val subtractCardChanged = composer.changed(cardRef)
            var rememberedSubtractConstraints = composer.rememberedValue()
            if (subtractCardChanged || rememberedSubtractConstraints === Composer.Empty) {
                rememberedSubtractConstraints = `QLadderStepResultActivity$StepResultPage$3$subtractConstraints`(cardRef)
                composer.updateRememberedValue(rememberedSubtractConstraints)
            }
            val subtractConstraints = rememberedSubtractConstraints as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            Image(
                subtractPainter, null,
                with(layoutScope) { subtractModifier.constrainAs(subtractRef, subtractConstraints) },
                null, null, 0f, null, composer, 48, 120
            )

            // AI mode selects a different drawable and size: 85 by 124 dp versus 109 by 105 dp,
            // each times screenScale. At a scale of 2 the tiger is 170 by 248 dp in AI mode and
            // 218 by 210 dp otherwise.
            val tigerPainter = painterResource(
                if (activity.viewModel.aiMode) R.drawable.ic_step_tiger_ai else R.drawable.ic_step_tiger,
                composer, 0
            )
            val tigerModifier = Modifier
                .width(Dp((if (activity.viewModel.aiMode) 85 else 109) * screenScale()))
                .height(Dp((if (activity.viewModel.aiMode) 124 else 105) * screenScale()))
            val tigerRef = layoutScope.createRef()
            composer.startReplaceGroup(1548154778)
            // The tiger constraints capture both cardRef and the activity, so either a new card
            // reference or a new activity instance rebuilds them.
            val tigerInvalid = composer.changed(cardRef) or composer.changedInstance(activity)
            var rememberedTigerConstraints = composer.rememberedValue()
            if (tigerInvalid || rememberedTigerConstraints === Composer.Empty) {
                rememberedTigerConstraints = `QLadderStepResultActivity$StepResultPage$3$tigerConstraints`(cardRef, activity)
                composer.updateRememberedValue(rememberedTigerConstraints)
            }
            val tigerConstraints = rememberedTigerConstraints as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            Image(
                tigerPainter, null,
                with(layoutScope) { tigerModifier.constrainAs(tigerRef, tigerConstraints) },
                null, null, 0f, null, composer, 48, 120
            )

            // Bottom buttons row
            val buttonsRef = layoutScope.createRef()
            // The buttons row is placed by a block capturing cardRef, which is rebuilt only when
            // that reference changes.
            composer.startReplaceGroup(1548167238)
            val buttonsCardChanged = composer.changed(cardRef)
            var rememberedButtonsConstraints = composer.rememberedValue()
            if (buttonsCardChanged || rememberedButtonsConstraints === Composer.Empty) {
                rememberedButtonsConstraints = `QLadderStepResultActivity$StepResultPage$3$buttonsConstraints`(cardRef)
                composer.updateRememberedValue(rememberedButtonsConstraints)
            }
            val buttonsConstraints = rememberedButtonsConstraints as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            val buttonsModifier = with(layoutScope) { Modifier.constrainAs(buttonsRef, buttonsConstraints) }
            // Emits the outer Row node by hand with Start arrangement and Top alignment. It stays
            // open until the second of the two endNode calls after the arrow icon, and every
            // button node is emitted inside it.
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKeyHash = currentCompositeKeyHash(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(buttonsModifier)
            val rowFactory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater<ComposeUiNode>(composer)
            rowUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            rowUpdater.set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setRowKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setRowKeyHash)
            }
            rowUpdater.set(rowModifier, ComposeUiNode.SetModifier)
            // The label lives in an ObjectRef, so the next-button click lambda captures the
            // holder. Steps below 3 use the first literal; from step 3 on, AI mode uses the second
            // and any other mode the third. For example, step 2 gives the first label, and step 3
            // in AI mode gives the second.
            val nextLabel = ObjectRef<String>()
            nextLabel.element = if (activity.viewModel.currentStep < 3) "\u4e0b\u4e00\u6b65 "
            else if (activity.viewModel.aiMode) "\u56de\u9996\u9875"
            else "\u5b66\u4e60\u62a5\u544a "
            // The relearn button and its trailing spacer appear only when result is non-null and
            // its curStepLinkUrl has at least one character. A null result skips both, leaving the
            // next button alone in the row.
            composer.startReplaceGroup(-1792306914)
            val curStepLinkUrl: CharSequence? = result?.curStepLinkUrl
            if (curStepLinkUrl != null && curStepLinkUrl.length != 0) {
                // Height is 36 dp and corner radius 31 dp, each times screenScale. Since the
                // radius exceeds half the height, Compose limits it and both ends come out fully
                // round.
                val relearnBackground = Modifier
                    .height(Dp(36 * screenScale()))
                    .background(
                        Brush.s(listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))),
                        RoundedCornerShape(Dp(31 * screenScale()))
                    )
                composer.startReplaceGroup(-1792287549)
                // The relearn click captures both the activity and the result, so a new instance
                // of either rebuilds it.
                val relearnInvalid = composer.changedInstance(activity) or composer.changedInstance(result)
                var rememberedRelearnClick = composer.rememberedValue()
                if (relearnInvalid || rememberedRelearnClick === Composer.Empty) {
                    rememberedRelearnClick = `QLadderStepResultActivity$StepResultPage$3$relearnClick`(activity, result)
                    composer.updateRememberedValue(rememberedRelearnClick)
                }
                val onRelearnClick = rememberedRelearnClick as () -> Unit
                composer.endReplaceGroup()
                val relearnModifier = relearnBackground
                    .clickWithSound(onClick = onRelearnClick)
                    .padding(horizontal = Dp(sideInset * screenScale()))
                val relearnAlignment = Alignment.CenterVertically
                // This row node holds the single Text, centered vertically, and is closed by the
                // endNode right after it.
                val relearnPolicy = rowMeasurePolicy(Arrangement.f(), relearnAlignment, composer, 54)
                val relearnKeyHash = currentCompositeKeyHash(composer, 0)
                val relearnLocals = composer.currentCompositionLocalMap
                val relearnMaterialized = composer.materializeModifier(relearnModifier)
                val relearnFactory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(relearnFactory)
                } else {
                    composer.useNode()
                }
                val relearnUpdater = Updater<ComposeUiNode>(composer)
                relearnUpdater.set(relearnPolicy, ComposeUiNode.SetMeasurePolicy)
                relearnUpdater.set(relearnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setRelearnKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != relearnKeyHash) {
                    composer.updateRememberedValue(relearnKeyHash)
                    composer.apply(relearnKeyHash, setRelearnKeyHash)
                }
                relearnUpdater.set(relearnMaterialized, ComposeUiNode.SetModifier)
                // The label text is fixed, green, SemiBold, at scaledSp(15).
                Text(
                    "\u518d\u5b66\u4e00\u6b21", null, Color(0xFF34C759), scaledSp(15), null, FontWeight.SemiBold,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026
                )
                composer.endNode()
                // The 16 dp gap is emitted only together with the relearn button, so without that
                // button the next button starts at the row's start.
                WidthSpacer(16, composer, 6)
            }
            // Closing the group here keeps the next button's slots at the same position whether or
            // not the relearn branch ran.
            composer.endReplaceGroup()
            // The next button shares the relearn button's 36 dp height and 31 dp radius. Its click
            // is built on every recomposition from the label holder, the activity and gotoNext,
            // and is not remembered.
            val nextModifier = Modifier
                .height(Dp(36 * screenScale()))
                .background(
                    Brush.s(listOf(Color(0xFF8FE6A4), Color(0xFF34C759))),
                    RoundedCornerShape(Dp(31 * screenScale()))
                )
                .padding(horizontal = Dp(sideInset * screenScale()))
                .clickWithSound(
                    onClick = `QLadderStepResultActivity$StepResultPage$3$nextClick`(nextLabel, activity, gotoNext)
                )
            val nextAlignment = Alignment.CenterVertically
            // The next button's children are laid out from the start and centered vertically: the
            // label, a 2 dp spacer and the arrow icon.
            val nextPolicy = rowMeasurePolicy(Arrangement.Start, nextAlignment, composer, 48)
            val nextKeyHash = currentCompositeKeyHash(composer, 0)
            val nextLocals = composer.currentCompositionLocalMap
            val nextMaterialized = composer.materializeModifier(nextModifier)
            val nextFactory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nextFactory)
            } else {
                composer.useNode()
            }
            val nextUpdater = Updater<ComposeUiNode>(composer)
            nextUpdater.set(nextPolicy, ComposeUiNode.SetMeasurePolicy)
            nextUpdater.set(nextLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setNextKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != nextKeyHash) {
                composer.updateRememberedValue(nextKeyHash)
                composer.apply(nextKeyHash, setNextKeyHash)
            }
            nextUpdater.set(nextMaterialized, ComposeUiNode.SetModifier)
            // The text is the label directly followed by the countdown number; with a countdown of
            // 5, a label ending in a space reads as that label, the space, then 5. The first and
            // third literals end with a space and the second does not. Reading countDown.intValue
            // during composition subscribes this content to it, so each new value recomposes it.
            val label = nextLabel.element
            val secondsLeft = countDown.intValue
            Text(
                "$label$secondsLeft", null, Color(0xFFFFFFFF), scaledSp(15), null, FontWeight.SemiBold,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026
            )
            WidthSpacer(2, composer, 6)
            val arrowPainter = painterResource(R.drawable.arrow_right_step_result, composer, 6)
            val arrowTint = Color(0xFFFFFFFF)
            // The arrow is 14 dp times screenScale and tinted white.
            Icon(arrowPainter, null, Modifier.size(Dp(14 * screenScale())), arrowTint, composer, 3504, 0)
            // The two endNode calls close the next-button row first and then the outer buttons
            // row, in reverse of how they were started.
            composer.endNode()
            composer.endNode()

            // Fireworks animation overlay
            composer.startReplaceGroup(1548305911)
            // The overlay exists only while yanhua holds true. The same state object is handed to
            // PlayLottie along with the asset name, and the overlay's reference is created only in
            // this branch.
            if (yanhua.value) {
                val fireworksModifier = Modifier.fillMaxSize()
                val fireworksRef = layoutScope.createRef()
                composer.startReplaceGroup(1548314055)
                // The overlay's constraint block captures nothing and is stored once.
                var rememberedFireworksConstraints = composer.rememberedValue()
                if (rememberedFireworksConstraints === Composer.Empty) {
                    rememberedFireworksConstraints = `QLadderStepResultActivity$StepResultPage$3$fireworksConstraints`.INSTANCE
                    composer.updateRememberedValue(rememberedFireworksConstraints)
                }
                val fireworksConstraints = rememberedFireworksConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                PlayLottie(
                    "so_peng.json", yanhua,
                    with(layoutScope) { fireworksModifier.constrainAs(fireworksRef, fireworksConstraints) },
                    0L, composer, 6, 8
                )
            }
            // Closes the overlay group, keeping the side effect's slots below at a fixed position
            // whether or not the overlay shows.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            // The side effect is rebuilt only when the scope or channel instance changes, and it
            // captures scope, start, end and channel. start and end are not part of this check, so
            // a different start or end state object alone does not rebuild it.
            val effectInvalid = composer.changedInstance(scope) or composer.changedInstance(channel)
            var rememberedEffect = composer.rememberedValue()
            if (effectInvalid || rememberedEffect === Composer.Empty) {
                rememberedEffect = `QLadderStepResultActivity$StepResultPage$3$invoke$$inlined$ConstraintLayout$1$1`(
                    scope, start, end, channel
                )
                composer.updateRememberedValue(rememberedEffect)
            }
            // SideEffect runs the callback after each successful composition of this content, once
            // all children above have been emitted.
            SideEffect(rememberedEffect as () -> Unit, composer, 0)
            // Ends the trace event opened at the top when tracing was active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
