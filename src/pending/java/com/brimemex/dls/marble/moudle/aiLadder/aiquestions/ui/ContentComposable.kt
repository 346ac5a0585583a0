/*
 * Composable body of a constraint layout that builds a header bar. It holds a back button pinned
 * to the start and an optional text-to-speech tip. When coinState holds a value, it also shows a
 * clickable rounded row pinned to the end, with a coin icon, a count label and an info icon. Each
 * pass resets the layout scope, creates references in a fixed order and remembers click actions
 * keyed on their inputs. After composition, a SideEffect copies the collected constraints into a
 * RawConstraintSet and hands it to the start and end states or to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.HorizontalSpace
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * contentTracker and compositionSource are shared with the enclosing layout, and scope collects
 * its references and constraints. start, end and channel receive the constraint sets produced
 * after each composition. The remaining fields feed the back button, the tip and the coin row.
 */
class ContentComposable(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val backClick: () -> Unit,
    private val ttsText: String,
    private val viewModel: QLadderAITestViewModel,
    private val ttsRead: String
) : Function2<Composer, Int, Unit> {
    /**
     * Follows the composable calling convention: changed carries the caller's change flags for
     * this lambda's parameters.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the flags report nothing changed and the composer allows
        // skipping; the trace calls below then do not run either.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Writes contentTracker on every pass that is not skipped, so snapshot readers of that
            // state can observe that the content was recomposed.
            contentTracker.value = Unit
            // Marks the source as Content on the first known pass; a value already set to anything
            // but Unknown is kept.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }

            // Clears the references and constraints gathered on the previous pass, so createRef
            // below starts over and the refs come out in the same order each time.
            scope.reset()
            composer.startReplaceGroup(1595896256)
            val backPainter = painterResource(R.drawable.icon_back_white_dark, composer, 6)
            // Example: with a size factor of 1.5 the back icon is 48 dp square.
            val backSizeModifier = Modifier.size(Dp(32 * ScreenDensity.getSizeFactor()))
            val backRef = scope.createRef()
            composer.startReplaceGroup(-1333986923)
            // ConstrainStartLambda is a singleton, so it is stored in the slot only on first
            // composition and reused afterwards.
            var constrainStart = composer.rememberedValue()
            if (constrainStart === Composer.Empty) {
                constrainStart = ConstrainStartLambda
                composer.updateRememberedValue(constrainStart)
            }
            composer.endReplaceGroup()
            val startModifier = with(scope) {
                backSizeModifier.constrainAs(backRef, constrainStart as (ConstrainScope) -> Unit)
            }
            composer.startReplaceGroup(-1333980881)
            // A new BackClickAction is built only on first composition or when backClick differs
            // from the last pass; otherwise the click lambda keeps its identity.
            val backClickChanged = composer.changed(backClick)
            var backClickAction = composer.rememberedValue()
            if (backClickChanged || backClickAction === Composer.Empty) {
                backClickAction = BackClickAction(backClick)
                composer.updateRememberedValue(backClickAction)
            }
            composer.endReplaceGroup()
            // zIndex(1f) draws the back button above siblings with a lower z-index wherever they
            // overlap.
            Image(
                backPainter,
                null,
                startModifier.soundClickable(onClick = backClickAction as () -> Unit).zIndex(1.0f),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
            composer.startReplaceGroup(-1333976034)
            // Empty ttsText skips the tip and calls onTipConfirm() during composition. Nonempty
            // text shows the tip only while sensitiveWordState is false; otherwise nothing is
            // shown.
            if (ttsText.length == 0) {
                viewModel.onTipConfirm()
            } else if (!(viewModel.sensitiveWordState.value as Boolean)) {
                composer.startReplaceGroup(-1333970875)
                // The tip's action is rebuilt only when the view model instance changes.
                val viewModelChanged = composer.changedInstance(viewModel)
                var readTtsAction = composer.rememberedValue()
                if (viewModelChanged || readTtsAction === Composer.Empty) {
                    readTtsAction = ReadTtsAction(viewModel)
                    composer.updateRememberedValue(readTtsAction)
                }
                composer.endReplaceGroup()
                TtsReadTip(
                    scope,
                    ttsText,
                    ttsRead,
                    readTtsAction as () -> Unit,
                    composer,
                    ConstraintLayoutScope.`$stable`,
                    0
                )
            }
            // Closes the tip group, which is entered on every pass, so the group structure stays
            // the same whichever branch ran.
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1333966075)
            // The coin row exists only while coinState is non-null; once it becomes null, the row
            // and its reference are left out of the next pass.
            if (viewModel.coinState.value != null) {
                // Example: with a dp factor of 2 the row is 54 dp high.
                val coinHeightModifier = Modifier.height(Dp(27 * ScreenDensity.getDpFactor()))
                val coinRef = scope.createRef()
                composer.startReplaceGroup(-1333961539)
                var constrainEnd = composer.rememberedValue()
                if (constrainEnd === Composer.Empty) {
                    constrainEnd = ConstrainEndLambda
                    composer.updateRememberedValue(constrainEnd)
                }
                composer.endReplaceGroup()
                val endModifier = with(scope) {
                    coinHeightModifier.constrainAs(coinRef, constrainEnd as (ConstrainScope) -> Unit)
                }
                composer.startReplaceGroup(-1333954965)
                // Like ReadTtsAction, this action is keyed only on the view model instance;
                // EnergyClickAction reads coinState when clicked, so coin changes need no new
                // action.
                val coinViewModelChanged = composer.changedInstance(viewModel)
                var energyClickAction = composer.rememberedValue()
                if (coinViewModelChanged || energyClickAction === Composer.Empty) {
                    energyClickAction = EnergyClickAction(viewModel)
                    composer.updateRememberedValue(energyClickAction)
                }
                composer.endReplaceGroup()
                // Modifier order matters here. The click area and the rounded translucent black
                // background cover the padded bounds, and the horizontal padding insets the
                // children inside the background. For example, a factor of 1 gives 14 dp corners
                // and a 9 dp inset.
                val rowModifier = endModifier
                    .soundClickable(onClick = energyClickAction as () -> Unit)
                    .background(
                        Color.Black.copy(alpha = 0.56f),
                        RoundedCornerShape(Dp(14 * ScreenDensity.getDpFactor()))
                    )
                    .padding(horizontal = Dp(9 * ScreenDensity.getDpFactor()))

                // Row layout node holding the coin icon, the coin text and the info icon
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                // From here to endNode a layout node is emitted by hand. It is created on first
                // insertion or the existing one is reused. The row measure policy, composition
                // locals, key hash and modifier are then pushed into it.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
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
                updater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is kept in a slot and applied to the node only when
                // inserting or when it differs from the stored value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                updater.set(materializedModifier, ComposeUiNode.SetModifier)

                // Children emitted between startReusableNode and endNode become the row's children
                // in this order: coin icon, spacer, label, spacer, info icon.
                Image(
                    painterResource(R.drawable.ic_yellow_coin, composer, 6),
                    null,
                    Modifier.size(Dp(21 * ScreenDensity.getDpFactor())),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    432,
                    120
                )
                HorizontalSpace(5, composer, 6)
                // The count comes from the first element of the coinState triple; e.g. Triple(12,
                // 0, link) gives the fixed prefix followed by 12.
                val coinInfo = viewModel.coinState.value as Triple<*, *, *>?
                val coinTipText = "能量钻:" + (coinInfo?.first as Int?).toString()
                val fontSize = scaledSp(14)
                Text(
                    coinTipText,
                    null,
                    Color.White,
                    fontSize,
                    null,
                    null,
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
                    composer,
                    3456,
                    0,
                    131058
                )
                HorizontalSpace(7, composer, 6)
                Image(
                    painterResource(R.drawable.icon_homework_info, composer, 6),
                    null,
                    Modifier.size(Dp(11 * ScreenDensity.getDpFactor())),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    432,
                    120
                )
                // Closes the row node and must pair with startReusableNode above.
                composer.endNode()
            }
            // These two calls close the coin group and then the outer group opened before the back
            // button; reversing or dropping either would unbalance the composer's group stack.
            composer.endReplaceGroup()
            composer.endReplaceGroup()

            // The publishing lambda is remembered and rebuilt only when the scope or channel
            // instance changes.
            val effectChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
            var applyConstraints = composer.rememberedValue()
            if (effectChanged || applyConstraints === Composer.Empty) {
                // Publishes the constraints built by this composition to the layout
                val publishConstraints: () -> Unit = {
                    val newSet = RawConstraintSet(scope.containerObject.clone())
                    if (start.value != null && end.value != null) {
                        // Once both start and end hold a set, later sets go to the channel;
                        // trySend does not suspend, so publishing never blocks the side effect.
                        channel.trySend(newSet)
                    } else {
                        // First publication: start and end both receive the same set, e.g. set A,
                        // so the next run takes the channel branch.
                        start.value = newSet
                        end.value = start.value
                    }
                }
                applyConstraints = publishConstraints
                composer.updateRememberedValue(applyConstraints)
            }
            // SideEffect runs the remembered lambda after each successful composition, so the
            // clone reflects the constraints gathered by the pass that just finished.
            SideEffect(applyConstraints as () -> Unit, composer, 0)
            // Closes the trace section opened at the top of this branch when tracing is on.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
