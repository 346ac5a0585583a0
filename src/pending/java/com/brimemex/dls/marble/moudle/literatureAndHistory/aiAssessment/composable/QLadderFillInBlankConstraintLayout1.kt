/*
 * Supplies the content body of a constraint layout that shows a question's resolution: a
 * text-to-speech button, a fixed heading and the resolution text. Each is passed to scope.k0 with
 * its reference and a constraint lambda: TopStartConstraint, BelowAnchorOffsetConstraint or
 * FillParentOffsetConstraint. It then stores a QLadderFillInBlankConstraintLayout1Click callback
 * that holds start, end and channel for snapshotting the scope's constraints. G and C calls on p1
 * nest in pairs and stored values are read in a fixed order, so reordering steps must keep both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.ui.graphics.Color

import androidx.compose.material3.a8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.q0_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.moudle.question.entity.Question1
import kotlinx.coroutines.channels.Channel
import resources.DimensionResources
import units.TextUnits
import androidx.compose.foundation.layout.size

class QLadderFillInBlankConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val question1: Question1
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // Example: p2 = 2 has low bits 2, so the body is skipped when p1.l() returns true, while
        // p2 = 0 or 3 always runs it. A skipped run calls only p1.y() and writes no state.
        if ((p2 and 3) != 2 || !p1.l()) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-74958949, p2, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            contentTracker.value = Unit
            // compositionSource moves from Unknown to Content at most once here; other values are
            // left alone.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            scope.b0()
            p1.G(-139056996)
            // start3 is the key for both text lambdas below and is captured by them; the button,
            // heading and resolution text take start3, titleRef and resolutionRef in that order.
            var refs3 = scope.m0()
            var start3 = refs3.a()
            var titleRef = refs3.i()
            var resolutionRef = refs3.j()
            // Reassigned to a bare Modifier before each text, so the dp_22 size applies to the
            // button only.
            var name: Modifier =  Modifier.size(DimensionResources.dimension(
                    R.dimen.dp_22,
                    p1,
                    6
                ))
            p1.G(688255947)
            // Stored with no key: once p1.i0() returns something other than Composer.a.a(),
            // TopStartConstraint.instance is not rebuilt.
            var title: Any? = p1.i0()
            if (title == Composer.a.a()) {
                title = TopStartConstraint.instance
                p1.a0(title)
            }
            p1.C()
            // Both the button and the resolution text read getResolution(), and each falls back to
            // an empty string on null.
            WsTtsButton(
                scope.k0(
                    name,
                    start3,
                    title as (Any?) -> Unit
                ),
                question1.getQuestion()?.getResolution() ?: "",
                null, null, false, p1, 0, 28)
            val titleWeight = q0_2.c.o()
            val titleColor = Color(4282071606L)
            val titleSize = TextUnits.toSp(
                DimensionResources.dimension(
                    R.dimen.sp_14,
                    p1,
                    6
                )
            )
            name = Modifier
            p1.G(688271376)
            // When p1.F(start3) returns true, BelowAnchorOffsetConstraint is rebuilt to hold the
            // current reference; the same rule guards FillParentOffsetConstraint below.
            var first = p1.F(start3)
            var last = p1.i0()
            if (first || last == Composer.a.a()) {
                last = BelowAnchorOffsetConstraint(start3)
                p1.a0(last)
            }
            p1.C()
            a8_2.c(
                "题目解析",
                scope.k0(
                    name,
                    titleRef,
                    last as (Any?) -> Unit
                ),
                titleColor,
                titleSize,
                null,
                titleWeight,
                null,
                0L,
                null,
                null,
                0L, 0, false, 0, 0, null, null, p1, 196998, 0, 131024
            )
            val resolution = question1.getQuestion()?.getResolution() ?: ""
            // Weight comes from q0_2.c.m() instead of the heading's q0_2.c.o(), with a different
            // fixed color and the sp_20 line height.
            val resolutionWeight = q0_2.c.m()
            val resolutionColor = Color(3758096384L)
            val resolutionSize = TextUnits.toSp(
                DimensionResources.dimension(
                    R.dimen.sp_14,
                    p1,
                    6
                )
            )
            val lineHeight = TextUnits.toSp(
                DimensionResources.dimension(
                    R.dimen.sp_20,
                    p1,
                    6
                )
            )
            name = Modifier
            p1.G(688288478)
            first = p1.F(start3)
            var fill = p1.i0()
            if (first || fill == Composer.a.a()) {
                fill = FillParentOffsetConstraint(start3)
                p1.a0(fill)
            }
            p1.C()
            a8_2.c(
                resolution,
                scope.k0(
                    name,
                    resolutionRef,
                    fill as (Any?) -> Unit
                ),
                resolutionColor,
                resolutionSize,
                null,
                resolutionWeight,
                null,
                0L,
                null,
                null,
                lineHeight, 0, false, 0, 0, null, null, p1, 196992, 0, 130000
            )
            // Closes the outer group opened by p1.G(-139056996) right after scope.b0().
            p1.C()
            // The snapshot callback is rebuilt when the scope or channel instance changes.
            val changed = p1.k0(scope) or p1.k0(channel)
            // click is built fresh only when scope or channel changed or nothing is stored. Start
            // and end are not compared, so swapping only those states keeps the old callback.
            var click = p1.i0()
            if (changed || click == Composer.a.a()) {
                click = QLadderFillInBlankConstraintLayout1Click(
                    scope = scope,
                    start = start,
                    end = end,
                    channel = channel
                )
                p1.a0(click)
            }
            EffectsKt.k(
                click as () -> Unit,
                p1,
                0
            )
            // Paired with the ComposerKt.p0 call at the top, under the same ComposerKt.c0() check.
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        } else {
            p1.y()
        }
    }
}
