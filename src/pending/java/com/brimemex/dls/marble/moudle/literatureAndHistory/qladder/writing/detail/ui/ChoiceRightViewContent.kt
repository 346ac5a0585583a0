/*
 * Builds one choice screen inside a ConstraintLayoutScope, with the choice item at top-start, a
 * narrow Spacer and a Row showing the current option below it, and an icon at bottom-end. Each run
 * resets the scope, creates fresh references and ends by scheduling a snapshot of the constraints
 * it built. The Spacer's measured height sets the Row's minimum height. The step's indexState
 * chooses which option is shown and whether the icon is active.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.t2_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.WritingStep.ChoiceStep
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.QLadderPicWritingDetailViewModel
import kotlinx.coroutines.channels.Channel
import screen.ScreenDensity

/**
 * start, end and channel are only passed on to the constraint-set snapshot; minOptionsHeight is
 * written by the Spacer's position callback and read for the Row's minimum height.
 */
class ChoiceRightViewContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val choiceUIStyle: ChoiceStep,
    private val viewModel: QLadderPicWritingDetailViewModel,
    private val minOptionsHeight: t2_2,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; any other value already there is left
        // alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs lets the references start over on every composition instead
        // of piling up.
        scope.reset()
        val (piciTopBar, returnIc, piciIcon) = scope.createRefs()
        val returnBarAndInput = Modifier
            .fillMaxWidth()
        ChoiceItem(
            modifier = with(scope) { returnBarAndInput.constrainAs(piciTopBar, ConstrainTopStartLambda) },
            choiceItem = choiceUIStyle
        )
        // Measures the options area and stores its height as the minimum height of the row below.
        Spacer(
            modifier = scope
                .k0(
                    Modifier
                        .width((10 * ScreenDensity.scale()).dp),
                    returnIc,
                    ConstrainToPreviousLambda(piciTopBar)
                )
                .onGloballyPositioned(MinHeightUpdateLambda(minOptionsHeight)),
        )
        val piciInputModifier = Modifier
            .fillMaxWidth()
        val piciInput = scope.createRef()
        // The Row sits centered under the choice item with a 23 scaled dp gap, at full width, and
        // is never shorter than the last height the Spacer reported.
        Row(
            modifier = scope
                .k0(
                    piciInputModifier,
                    piciInput,
                    ConstrainBelowPreviousLambda(piciTopBar)
                )
                .heightIn(min = with(LocalDensity.current) {
                    // toDp turns the pixel count into dp using the current density; for example,
                    // 300 px at density 2.0 is 150.dp. The height is written only after
                    // positioning, so a change reaches this minimum on a later pass.
                    minOptionsHeight.h().toDp()
                }),
            horizontalArrangement = Arrangement.f(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The index is clamped into the list's range; for example, with three options, index 3
            // shows item 2 and index -1 shows item 0.
            ChoiceOption(
                choiceItem = choiceUIStyle,
                optionItem = choiceUIStyle.choiceList[choiceUIStyle.indexState.value.coerceAtLeast(0)
                    .coerceAtMost(choiceUIStyle.choiceList.size - 1)]
            )
        }
        // The colored icon appears only when the index equals the list size exactly, for example 3
        // with three options; any other index shows the gray one.
        val replyDot = painterResource(
            if (choiceUIStyle.indexState.value == choiceUIStyle.choiceList.size) {
                R.drawable.ic_question_next
            } else R.drawable.ic_question_next_gray
        )
        // The icon is a 40 scaled dp square pinned bottom-end. Clicks reach SelectChoiceAction
        // only while the index is at least the list size.
        Image(
            painter = replyDot,
            contentDescription = null,
            modifier = scope
                .k0(
                    Modifier
                        .size((40 * ScreenDensity.scale()).dp),
                    piciIcon,
                    ConstrainIconLambda,
                )
                .clickable(
                    enabled = choiceUIStyle.indexState.value >= choiceUIStyle.choiceList.size,
                    onClick = SelectChoiceAction(choiceUIStyle, viewModel)
                ),
        )
        // SideEffect runs after this composition is applied, so the snapshot sees every constraint
        // set up above in this run.
        SideEffect(ChoiceRightViewConstraintSetAction(scope, start, end, channel))
    }
}
