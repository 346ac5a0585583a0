/*
 * Builds a panel of timing options as the content lambda of a ConstraintLayout, written directly
 * against the Composer API. Each run resets the shared scope, creates references for a title, a
 * cancel area, a divider and a scrolling list, and attaches constraints remembered in keyed
 * replaceable groups. Choosing one of six options stores its index in a remembered int state and
 * then calls onCancelClick, which the cancel area also calls. After composition a SideEffect runs
 * TimingPanelConstraintLayoutAction, which hands the scope's constraints to the shared states or
 * the channel, so it must come after every constrainAs call.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.brimemex.dls.marble.compose.support.StyledText
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.moudle.audiobook.play.PlayTabHolder
import kotlinx.coroutines.channels.Channel

/**
 * The caller owns every constructor value: contentTracker and compositionSource are written during
 * the body, scope is filled by it, start, end and channel are passed on to the post-composition
 * action, and onCancelClick backs the cancel area and every option row.
 */
class TimingPanelConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val onCancelClick: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the low two bits of changed equal 2 and the composer allows
        // skipping; in that case skipToGroupEnd keeps the previous output and none of the
        // remembered groups below are visited.
        if ((changed and 3) != 2 || !composer.skipping) {
            // Tracing markers are emitted only while a trace is being recorded, and this start is
            // matched by traceEventEnd at the end of the body.
            if (isTraceInProgress()) traceEventStart(
                            -74958949,
                            changed,
                            -1,
                            "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                        )
            // Writes the tracker on each run of the body so that anything reading contentTracker
            // can see that the content ran, provided its state policy treats this write as a
            // change.
            contentTracker.value = Unit
            // Only the first source is recorded; a value other than Unknown is left as it is.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Clears what the scope collected on the previous run, so the references and
            // constraints created below describe only this run.
            scope.reset()
            // Outer group spanning all the children, closed after the Column; every start call
            // inside it must keep its matching end, or the composer's slots go out of step.
            composer.startReplaceableGroup(100122024)
            // Four references, one per child; the divider and list constraint lambdas capture
            // these objects, which is why their groups are keyed on them.
            val (title, cancel, divider, timingList) = scope.createRefs()
            composer.startReplaceableGroup(418872740)
            // On the first composition rememberedValue returns Composer.Empty, so the object is
            // stored once and read back on later runs; ConstrainTopStart is a single object, so no
            // key is needed.
            var titleConstraints = composer.rememberedValue()
            if (titleConstraints === Composer.Empty) {
                titleConstraints = ConstrainTopStart
                composer.updateRememberedValue(titleConstraints)
            }
            composer.endReplaceableGroup()
            Text(
                                    text = "定时关闭",
                                    modifier = with(scope) {
                                        // The cast succeeds because a function type with a
                                        // receiver and one taking the same type as its first
                                        // parameter are the same at runtime, so the object can
                                        // serve as a constrainAs block.
                                        Modifier.constrainAs(title, titleConstraints as ConstrainScope.() -> Unit)
                                    },
                                    color = Color(0xDEFFFFFF),
                                    fontSize = 11.intToDpPacked(),
                                    fontWeight = FontWeight.Medium
                                )
            // Full-width cancel area whose height scales with the screen, for example 43 dp at a
            // scale of 1 and 86 dp at a scale of 2.
            val cancelModifier = Modifier
                .fillMaxWidth()
                .height(Dp(43 * getScreenScale()))
            composer.startReplaceableGroup(418882843)
            var cancelConstraints = composer.rememberedValue()
            if (cancelConstraints === Composer.Empty) {
                // ConstrainCenter only links the bottom edge to the parent's bottom, so the cancel
                // area sits at the bottom of the panel.
                cancelConstraints = ConstrainCenter
                composer.updateRememberedValue(cancelConstraints)
            }
            composer.endReplaceableGroup()
            val constrainedCancel = with(scope) {
                cancelModifier.constrainAs(cancel, cancelConstraints as ConstrainScope.() -> Unit)
            }
            composer.startReplaceableGroup(418886318)
            // Rebuilds the wrapper when onCancelClick differs from the value stored for this
            // group; without this key the stored RunCallback would keep calling the first callback
            // it was given.
            val cancelChanged = composer.changed(onCancelClick)
            var cancelClick = composer.rememberedValue()
            if (cancelChanged || cancelClick === Composer.Empty) {
                cancelClick = RunCallback(onCancelClick)
                composer.updateRememberedValue(cancelClick)
            }
            composer.endReplaceableGroup()
            StyledText(
                                    modifier = constrainedCancel.soundClickable(onClick = cancelClick as () -> Unit),
                                    text = "取消",
                                    color = Color.White,
                                    fontSize = 11.intToDpPacked(),
                                    fontWeight = FontWeight.Medium
                                )
            composer.startReplaceableGroup(418898730)
            // The divider lambda captures the cancel reference, so it is rebuilt when that
            // reference changes and never links to an old one.
            val dividerChanged = composer.changed(cancel)
            var dividerConstraints = composer.rememberedValue()
            if (dividerChanged || dividerConstraints === Composer.Empty) {
                // Keeps the divider directly above the cancel button
                dividerConstraints = { constrainScope: ConstrainScope ->
                    constrainScope.bottom.linkTo(cancel.top)
                }
                composer.updateRememberedValue(dividerConstraints)
            }
            composer.endReplaceableGroup()
            HorizontalDivider(
                                    modifier = with(scope) {
                                        Modifier.constrainAs(divider, dividerConstraints as ConstrainScope.() -> Unit)
                                    },
                                    thickness = Dp(1 * getScreenScale()),
                                    color = Color(0x14FFFFFF)
                                )
            // rememberScrollState keeps the list's scroll position across recompositions of this
            // body.
            val scrollState = rememberScrollState()
            composer.startReplaceableGroup(418908174)
            var timingState = composer.rememberedValue()
            if (timingState === Composer.Empty) {
                // The holder's current option is read only when the state is first created; later
                // runs reuse the remembered state, so from then on only the clicks below change
                // it.
                timingState = mutableIntStateOf(PlayTabHolder.currentTimingOption())
                composer.updateRememberedValue(timingState)
            }
            composer.endReplaceableGroup()
            // The remembered value comes back untyped, so it is cast to the int state it was
            // created as.
            val tabTracker = timingState as MutableIntState
            composer.startReplaceableGroup(418915263)
            // The non-short-circuit or makes both changed calls run every time; each call reads
            // and updates a slot, so skipping the second one would shift the slots read on later
            // runs.
            val listChanged = composer.changed(title) or composer.changed(divider)
            var listConstraints = composer.rememberedValue()
            if (listChanged || listConstraints === Composer.Empty) {
                // Places the option list between the title and the divider
                listConstraints = { constrainScope: ConstrainScope ->
                    constrainScope.top.linkTo(title.bottom)
                    constrainScope.bottom.linkTo(divider.top)
                }
                composer.updateRememberedValue(listConstraints)
            }
            composer.endReplaceableGroup()
            // The constraint comes before verticalScroll, so the Column is bounded by the title
            // above and the divider below, and its rows scroll inside that space when they need
            // more height.
            Column(
                                    modifier = with(scope) {
                                        Modifier
                                            .fillMaxWidth()
                                            .constrainAs(timingList, listConstraints as ConstrainScope.() -> Unit)
                                    }
                                        .verticalScroll(scrollState),
                                ) {
                composer.startReplaceableGroup(568715853)
                // Each option's click lambda is keyed only on onCancelClick; tabTracker needs no
                // key because it is the same remembered state object on every run.
                val noTimingChanged = composer.changed(onCancelClick)
                var noTimingClick = composer.rememberedValue()
                if (noTimingChanged || noTimingClick === Composer.Empty) {
                    // Writes the row's index before calling onCancelClick, so the marker moves to
                    // this row on the next recomposition.
                    noTimingClick = {
                        tabTracker.intValue = 0
                        onCancelClick()
                    }
                    composer.updateRememberedValue(noTimingClick)
                }
                composer.endReplaceableGroup()
                // Padding wraps the height modifier, so each row takes 27 plus 14 scaled dp; at a
                // scale of 1 that is 41 dp per row and 246 dp for all six rows.
                StyledText(
                                    modifier = Modifier
                                        .padding(bottom = Dp(14 * getScreenScale()))
                                        .fillMaxWidth()
                                        .height(Dp(27 * getScreenScale()))
                                        .soundClickable(onClick = noTimingClick as () -> Unit),
                                    text = if (tabTracker.intValue == 0) "▶  不开启" else "不开启",
                                    color = if (tabTracker.intValue == 0) Color(0xFFFFDF38) else Color.White,
                                    fontSize = 11.intToDpPacked(),
                                    fontWeight = FontWeight.Medium
                                )
                composer.startReplaceableGroup(568748002)
                val finishCurrentChanged = composer.changed(onCancelClick)
                var finishCurrentClick = composer.rememberedValue()
                if (finishCurrentChanged || finishCurrentClick === Composer.Empty) {
                    // Index 1 for the second row; indices run from 0 to 5 in the order the rows
                    // appear, and each row's text and color test the same index its click writes.
                    finishCurrentClick = {
                        tabTracker.intValue = 1
                        onCancelClick()
                    }
                    composer.updateRememberedValue(finishCurrentClick)
                }
                composer.endReplaceableGroup()
                StyledText(
                                    modifier = Modifier
                                        .padding(bottom = Dp(14 * getScreenScale()))
                                        .fillMaxWidth()
                                        .height(Dp(27 * getScreenScale()))
                                        .soundClickable(onClick = finishCurrentClick as () -> Unit),
                                    text = if (tabTracker.intValue == 1) "▶  播完当前" else "播完当前",
                                    color = if (tabTracker.intValue == 1) Color(0xFFFFDF38) else Color.White,
                                    fontSize = 11.intToDpPacked(),
                                    fontWeight = FontWeight.Medium
                                )
                composer.startReplaceableGroup(568781296)
                val finishTwoChanged = composer.changed(onCancelClick)
                var finishTwoClick = composer.rememberedValue()
                if (finishTwoChanged || finishTwoClick === Composer.Empty) {
                    // Index 2; each row's remembered group has its own key, so each row keeps its
                    // own stored lambda.
                    finishTwoClick = {
                        tabTracker.intValue = 2
                        onCancelClick()
                    }
                    composer.updateRememberedValue(finishTwoClick)
                }
                composer.endReplaceableGroup()
                StyledText(
                                    modifier = Modifier
                                        .padding(bottom = Dp(14 * getScreenScale()))
                                        .fillMaxWidth()
                                        .height(Dp(27 * getScreenScale()))
                                        .soundClickable(onClick = finishTwoClick as () -> Unit),
                                    text = if (tabTracker.intValue == 2) "▶  播完 2 集" else "播完 2 集",
                                    color = if (tabTracker.intValue == 2) Color(0xFFFFDF38) else Color.White,
                                    fontSize = 11.intToDpPacked(),
                                    fontWeight = FontWeight.Medium
                                )
                composer.startReplaceableGroup(568813776)
                val finishThreeChanged = composer.changed(onCancelClick)
                var finishThreeClick = composer.rememberedValue()
                if (finishThreeChanged || finishThreeClick === Composer.Empty) {
                    // Index 3, the fourth row; like the others, it writes the index before calling
                    // onCancelClick.
                    finishThreeClick = {
                        tabTracker.intValue = 3
                        onCancelClick()
                    }
                    composer.updateRememberedValue(finishThreeClick)
                }
                composer.endReplaceableGroup()
                StyledText(
                                    modifier = Modifier
                                        .padding(bottom = Dp(14 * getScreenScale()))
                                        .fillMaxWidth()
                                        .height(Dp(27 * getScreenScale()))
                                        .soundClickable(onClick = finishThreeClick as () -> Unit),
                                    text = if (tabTracker.intValue == 3) "▶  播完 3 集" else "播完 3 集",
                                    color = if (tabTracker.intValue == 3) Color(0xFFFFDF38) else Color.White,
                                    fontSize = 11.intToDpPacked(),
                                    fontWeight = FontWeight.Medium
                                )
                composer.startReplaceableGroup(568846250)
                val fifteenMinutesChanged = composer.changed(onCancelClick)
                var fifteenMinutesClick = composer.rememberedValue()
                if (fifteenMinutesChanged || fifteenMinutesClick === Composer.Empty) {
                    // Index 4 for the fifth row; the row's text and color below compare against
                    // the same 4.
                    fifteenMinutesClick = {
                        tabTracker.intValue = 4
                        onCancelClick()
                    }
                    composer.updateRememberedValue(fifteenMinutesClick)
                }
                composer.endReplaceableGroup()
                StyledText(
                                    modifier = Modifier
                                        .padding(bottom = Dp(14 * getScreenScale()))
                                        .fillMaxWidth()
                                        .height(Dp(27 * getScreenScale()))
                                        .soundClickable(onClick = fifteenMinutesClick as () -> Unit),
                                    text = if (tabTracker.intValue == 4) "▶  15 分钟后" else "15 分钟后",
                                    color = if (tabTracker.intValue == 4) Color(0xFFFFDF38) else Color.White,
                                    fontSize = 11.intToDpPacked(),
                                    fontWeight = FontWeight.Medium
                                )
                composer.startReplaceableGroup(568878410)
                val thirtyMinutesChanged = composer.changed(onCancelClick)
                var thirtyMinutesClick = composer.rememberedValue()
                if (thirtyMinutesChanged || thirtyMinutesClick === Composer.Empty) {
                    // Index 5, the last row, so indices written by this panel stay within 0 to 5;
                    // an initial value outside that range from the holder would leave every row
                    // unmarked.
                    thirtyMinutesClick = {
                        tabTracker.intValue = 5
                        onCancelClick()
                    }
                    composer.updateRememberedValue(thirtyMinutesClick)
                }
                composer.endReplaceableGroup()
                StyledText(
                                    modifier = Modifier
                                        .padding(bottom = Dp(14 * getScreenScale()))
                                        .fillMaxWidth()
                                        .height(Dp(27 * getScreenScale()))
                                        .soundClickable(onClick = thirtyMinutesClick as () -> Unit),
                                    text = if (tabTracker.intValue == 5) "▶  30 分钟后" else "30 分钟后",
                                    color = if (tabTracker.intValue == 5) Color(0xFFFFDF38) else Color.White,
                                    fontSize = 11.intToDpPacked(),
                                    fontWeight = FontWeight.Medium
                                )
            }
            // Closes the outer group opened before the references were created.
            composer.endReplaceableGroup()
            // Again evaluates both changedInstance calls; the action is rebuilt only when the
            // scope or channel instance differs from the one stored.
            val startCallback = composer.changedInstance(scope) or composer.changedInstance(channel)
            var shouldUpdate = composer.rememberedValue()
            if (startCallback || shouldUpdate === Composer.Empty) {
                shouldUpdate = TimingPanelConstraintLayoutAction(scope, start, end, channel)
                composer.updateRememberedValue(shouldUpdate)
            }
            // SideEffect runs the action after each composition that is applied, so the scope
            // already holds every constraint added above when the action reads it.
            SideEffect(shouldUpdate as () -> Unit)
            // Closes the trace section opened at the top of the body.
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // Skipped run: the composer moves past this group and keeps what it emitted last time.
            composer.skipToGroupEnd()
        }
    }
}
