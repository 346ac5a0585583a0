/*
 * Lays out the same timeline entry as ConstraintLayoutHelperContent when invoked with a composer
 * and a changed mask, attaching each child to a scope ref through scope.k0. Every constraint
 * lambda is reused from composer.i0 unless that returns the w_2.a.a() object or composer.F reports
 * the captured ref changed. In those cases a new lambda goes to composer.a0. Each composer.G is
 * matched by a later composer.C, nested like brackets, so sections must stay paired when edited.
 * Near the end, a ConstraintLayoutEffect, rebuilt by a similar check, is passed to EffectsKt.k.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.foundation.layout.d1_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.a8_2
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x2_2
import androidx.compose.runtime.z_2
import androidx.compose.ui.graphics.l2_2
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.s_2
import androidx.compose.ui.text.j1_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.compose.support.ScreensScale
import kotlinx.coroutines.channels.o_2
import app.certificate.AnswerItem
import ai.model.AiLadderWorkResultDateItem
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background

/**
 * 约束布局内容：日期标签、标记、流式行及前后连接线
 */
class ConstraintLayoutContent(
    private val contentTracker: x2_2<Unit>,
    private val compositionSource: e2_2<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: o_2<*>,
    private val start: x2_2<Boolean>,
    private val end: x2_2<Boolean>,
    private val item: AiLadderWorkResultDateItem,
    private val index: Int,
    private val dataList: List<AiLadderWorkResultDateItem?>,
    private val activity: AILadderPortfolioListActivity,
    private val titleStyle: j1_2,
) : Lambda<Unit>(2), Function2<w_2, Int, Unit> {
        @k_2
        @p_2(applier = "androidx.compose.ui.UiComposable")
        @Suppress("UNCHECKED_CAST")
        override fun invoke(composer: w_2, changed: Int) {
            // Worked case: changed = 6 gives 6 and 3 = 2, so if composer.l() is true only
            // composer.y() runs and nothing below is emitted. changed = 1 gives 1 and always takes
            // the else branch.
            if ((changed and 3) == 2 && composer.l()) {
                composer.y()
            } else {
                // z_2.p0 here and z_2.o0 at the end are each called only when z_2.c0() is true.
                if (z_2.c0()) {
                    z_2.p0(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
                }
                // Runs only on the non-skipped branch, so a skipped pass leaves contentTracker
                // unwritten.
                contentTracker.value = Unit
                // Only an Unknown source becomes Content; any other value is left unchanged.
                if (compositionSource.a() == CompositionSource.Unknown) {
                    compositionSource.b(CompositionSource.Content)
                }
                scope.b0()
                composer.G(-1227455599)
                val refs = scope.m0()
                // Local names do not match use: parent is the date label's ref, start the dot's,
                // top the works row's, end the upper line's and bottom the lower line's.
                val parent: androidx.constraintlayout.compose.p_2 = refs.a()
                val top: androidx.constraintlayout.compose.p_2 = refs.i()
                val start: androidx.constraintlayout.compose.p_2 = refs.j()
                val end: androidx.constraintlayout.compose.p_2 = refs.k()
                val bottom: androidx.constraintlayout.compose.p_2 = refs.l()
                val date = item.date
                // A null date shows as empty text.
                val text = date ?: ""
                val modifierCompanion = s_2.d0
                // Shared with the works row: with ScreensScale 1, both the date label and the row
                // are inset 40dp from the start.
                val startPadding = 40f
                val dateModifier = modifierCompanion.padding(start = Dp(ScreensScale * startPadding))
                composer.G(-39594005)
                var dateConstraints = composer.i0()
                val emptyHolder = w_2.a
                // DateLabelConstraints.b captures no ref, so only the comparison with the
                // w_2.a.a() object decides whether it is stored. There is no F check here, unlike
                // the others.
                if (dateConstraints === emptyHolder.a()) {
                    dateConstraints = DateLabelConstraints.b
                    composer.a0(dateConstraints)
                }
                composer.C()
                val constrainedDate = scope.k0(dateModifier, parent, dateConstraints as (Any?) -> Unit)
                val labelOffset = 7f
                val labelModifier = constrainedDate.padding(vertical = Dp(ScreensScale * labelOffset)).padding(start = Dp(labelOffset * ScreensScale))
                val colors = l2_2.b
                val labelBackground = l2_2.w(colors.a(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null)
                val labelRadius = 18f
                // labelRadius is used twice, as the corner radius and as the horizontal inner
                // padding of the text below; with ScreensScale 1 both are 18dp.
                val backgroundModifier = labelModifier.background(labelBackground, RoundedCornerShape(Dp(ScreensScale * labelRadius)))
                val verticalPadding = Dp(5 * ScreensScale)
                a8_2.c(
                    text, backgroundModifier.padding(Dp(labelRadius * ScreensScale), verticalPadding), colors.w(),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131064
                )
                val dotModifier = modifierCompanion.size(Dp(13 * ScreensScale)).background(colors.w(), CircleShape)
                composer.G(-39567444)
                val dotParentChanged = composer.F(parent)
                var dotConstraints = composer.i0()
                // DotConstraints captures the date label's ref, so it is rebuilt when composer.F
                // reports that ref changed.
                if (dotParentChanged || dotConstraints === emptyHolder.a()) {
                    dotConstraints = DotConstraints(parent)
                    composer.a0(dotConstraints)
                }
                composer.C()
                m_2.a(scope.k0(dotModifier, start, dotConstraints as (Any?) -> Unit), composer, 0)
                val rowModifier = modifierCompanion.padding(start = Dp(startPadding * ScreensScale), end = Dp(14 * ScreensScale))
                composer.G(-39551639)
                val rowParentChanged = composer.F(parent)
                var rowConstraints = composer.i0()
                if (rowParentChanged || rowConstraints === emptyHolder.a()) {
                    // The works row's constraints also capture the date label's ref.
                    rowConstraints = WorksFlowRowConstraints(parent)
                    composer.a0(rowConstraints)
                }
                composer.C()
                // The row's children come from WorksFlowRowContent(item, activity, titleStyle),
                // passed through c_2.e and cast to a three-argument function.
                d1_2.b(
                    scope.k0(rowModifier, top, rowConstraints as (Any?) -> Unit), g_2.a.p(), null, 2, 0, null,
                    c_2.e(-1598306982, true, WorksFlowRowContent(item, activity, titleStyle), composer, 54)
                        as Function3<Any?, Any?, Any?, Unit>,
                    composer, 1575984, 52
                )
                composer.G(-39380314)
                if (index > 0) {
                    val lineModifier = modifierCompanion.width(Dp(2 * ScreensScale))
                    composer.G(-39372626)
                    val lineStartChanged = composer.F(start)
                    var lineConstraints = composer.i0()
                    if (lineStartChanged || lineConstraints === emptyHolder.a()) {
                        // The upper line's constraints capture the dot's ref, while the Box is
                        // bound to the end ref.
                        lineConstraints = TopLineConstraints(start)
                        composer.a0(lineConstraints)
                    }
                    composer.C()
                    AnswerItem(scope.k0(lineModifier, end, lineConstraints as (Any?) -> Unit), composer, 0)
                }
                composer.C()
                composer.G(-39357696)
                // dataList.size counts null entries too. In a list of three, index 2 skips this
                // line, and a single-entry list draws neither line.
                if (index < dataList.size - 1) {
                    val lineModifier = modifierCompanion.width(Dp(2 * ScreensScale))
                    composer.G(-39349452)
                    val lineStartChanged = composer.F(start)
                    var lineConstraints = composer.i0()
                    if (lineStartChanged || lineConstraints === emptyHolder.a()) {
                        // Also captures the dot's ref; this Box is bound to bottom.
                        lineConstraints = BottomLineConstraints(start)
                        composer.a0(lineConstraints)
                    }
                    composer.C()
                    AnswerItem(scope.k0(lineModifier, bottom, lineConstraints as (Any?) -> Unit), composer, 0)
                }
                composer.C()
                composer.C()
                // or does not short-circuit, so composer.k0 is called for both scope and channel
                // on every pass. Using || would skip the channel call whenever the scope check
                // returns true.
                val effectChanged = composer.k0(scope) or composer.k0(channel)
                var effect = composer.i0()
                if (effectChanged || effect === emptyHolder.a()) {
                    // this.start and this.end are the state properties, not the local refs of the
                    // same names.
                    effect = ConstraintLayoutEffect(scope, this.start, this.end, channel)
                    composer.a0(effect)
                }
                EffectsKt.k(effect as () -> Unit, composer, 0)
                if (z_2.c0()) {
                    z_2.o0()
                }
            }
        }
    }
