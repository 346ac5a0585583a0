/*
 * Lays out a ladder section page with the internal pieces of Compose ConstraintLayout wired up by
 * hand, which is why the file suppresses visibility checks on library internals. layoutContent
 * creates a measurer, a constraint scope, a constraint set and two states once per composition. It
 * then hands them to a MultiMeasureLayout whose content and measure policy share those same
 * objects. The nested objects hold constraint blocks for the page's pieces, AnimatedTitleContent
 * draws one point's title row, and ClickCallback forwards a fixed index to the click handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import app.learning.LadderSectionInfo
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.OneLottie
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.screenScale
import kotlin.jvm.internal.Ref

/**
 * Holds the section data and a click handler taking an index, and builds the page from them when
 * layoutContent is called inside a BoxWithConstraints.
 */
internal class UnitStep1PageLambda(
    private val info: LadderSectionInfo,
    private val onClick: (Int) -> Unit,
) {
    @Composable
    fun layoutContent(scope: BoxWithConstraintsScope) {
        // The largest width the enclosing box allows, passed unchanged to the page content so it
        // can size itself against the available width.
        val d = scope.maxWidth

        val density = LocalDensity.current
        val measurer = remember { Measurer(density) }
        val content = remember { ConstraintLayoutScope() }
        // Shared by the measure policy and the content policy, so each of them reads and writes
        // the same flag.
        val startRecomposition = remember { mutableStateOf(false) }
        val constraints = remember { ConstraintSetForInlineDsl(content) }
        // With neverEqualPolicy, writing Unit again still counts as a change, so any write
        // invalidates whatever reads this state.
        val inProgress = remember { mutableStateOf(Unit, neverEqualPolicy()) }

        // Rebuilt only when the measurer instance or the constant key changes, and the same
        // constant is also passed to the policy.
        val measurePolicy = remember(measurer, 257) {
            HomeContainerConstraintLayout2(inProgress, measurer, constraints, 257, startRecomposition)
        }

        // Remembered with no keys, so one instance lives for as long as this composition does.
        val remMeasurePolicy = remember {
            HomeContainerConstraintLayout3(
                recompositionStarter = startRecomposition,
                constraints = constraints,
            )
        }

        // Used as the semantics block of the layout modifier, and recreated only when the measurer
        // changes.
        val legacyPolicy = remember(measurer) {
            HomeContainerConstraintLayout4(measurer)
        }
        // The content and the measure policy receive the same inProgress state and constraint
        // scope, which ties measuring and composing together.
        MultiMeasureLayout(
            content = {
                UnitStep1PageHomeContainer2(
                    inProgress,
                    content,
                    remMeasurePolicy,
                    info,
                    d,
                    onClick,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxWidth()
                .background(Color(0xFFF5F5F5))
                .semantics(mergeDescendants = false, properties = legacyPolicy),
            measurePolicy = measurePolicy,
        )
    }

    /**
     * Pins the top edge to the parent's top and centers the item horizontally by linking both the
     * start and end edges to the parent.
     */
    object TextConstraints {
        fun applyConstraints(scope: ConstrainScope) {
            scope.top.linkTo(scope.parent.top)
            scope.start.linkTo(scope.parent.start)
            scope.end.linkTo(scope.parent.end)
        }
    }

    /**
     * Places the item 14 units times screenScale from the parent's start and centers it
     * vertically.
     */
    object IconConstraints2 {
        fun applyConstraints(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start, margin = (14 * screenScale).dp)
            scope.centerVerticallyTo(scope.parent)
        }
    }

    /**
     * Anchors the bottom-end corner 27 units times screenScale in from the parent's bottom and end
     * edges.
     */
    object SubtitleConstraints2 {
        fun applyConstraints(scope: ConstrainScope) {
            scope.bottom.linkTo(scope.parent.bottom, margin = (27 * screenScale).dp)
            scope.end.linkTo(scope.parent.end, margin = (27 * screenScale).dp)
        }
    }

    /**
     * Fills the area left by the margins; with a screenScale of 1, that is from 66dp below the top
     * to the bottom, inset 23dp on each side.
     */
    object ContentConstraints {
        fun applyConstraints(scope: ConstrainScope) {
            scope.top.linkTo(scope.parent.top, margin = (66 * screenScale).dp)
            scope.start.linkTo(scope.parent.start, margin = (23 * screenScale).dp)
            scope.end.linkTo(scope.parent.end, margin = (23 * screenScale).dp)
            scope.bottom.linkTo(scope.parent.bottom)
            scope.width = Dimension.fillToConstraints
            scope.height = Dimension.fillToConstraints
        }
    }

    /**
     * Draws the title row for the point at index, reading the shared audio states through the
     * object reference each time it composes.
     */
    class AnimatedTitleContent(private val info: LadderSectionInfo, private val index: Int, private val isLast: Boolean, private val audioStates: Ref.ObjectRef<MutableState<QuestionAudios>>) {

        @Composable
        fun drawTitle(scope: AnimatedVisibilityScope) {
                // Falls back to an empty title when there are no point titles or the index is past
                // their end, for example index 5 with three titles.
                val title = info.pointTitles?.getOrNull(index) ?: ""

                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentWidth()
                        .defaultMinSize(minWidth = (41 * screenScale).dp)
                        .background(Color.White, RoundedCornerShape((23 * screenScale).dp))
                        .padding(start = (18 * screenScale).dp, end = (8 * screenScale).dp, top = (8 * screenScale).dp, bottom = (8 * screenScale).dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight lets the text take the row width left after the 8-unit gap and
                    // the 30-unit trailing slot.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = Color.Black.copy(alpha = 0.88f),
                        fontSize = 16.intToDpPacked(),
                        fontWeight = FontWeight.Medium,
                    )
                    8.HSpace()
                    // The check animation shows for the last point or once the next point's state is 2
                    if (isLast || audioStates.element.value.states[index + 1].value == 2) {
                        // Because of the short-circuit, states[index + 1] is read only when isLast
                        // is false.
                        OneLottie(
                            urlFile = "lotite_qladder_right.json",
                            modifier = Modifier.size((30 * screenScale).dp),
                            playStartMs = -1L,
                        )
                    } else {
                        // Keeps the same 30-unit slot as the animation, so the title width does
                        // not shift when the check appears.
                        Spacer(modifier = Modifier.size((30 * screenScale).dp))
                    }
                }
        }
    }

    /**
     * Wraps the page's click handler so it can be run without an argument.
     */
    class ClickCallback(
        private val onClick: (Int) -> Unit,
    ) {
        fun runCallback() {
            // Always reports index 0, whatever item triggered the call.
            onClick.invoke(0)
        }
    }

}
