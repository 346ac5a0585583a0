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
import androidx.compose.ui.s_2
import androidx.compose.ui.text.j1_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.compose.support.ScreensScale
import ai.model.AiLadderWorkResultDateItem
import app.certificate.AnswerItem
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background

/**
 * Same entry layout as ConstraintLayoutContent. Instead of an effect keyed on a channel, it runs
 * onHelpersChanged when scope.X() changes during the pass.
 */
class ConstraintLayoutHelperContent(
    private val contentTracker: x2_2<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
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
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
        } else {
            if (z_2.c0()) {
                z_2.p0(1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)")
            }
            contentTracker.value = Unit
            // Read before scope.b0() and before any child is added, so the comparison at the end
            // covers this entire pass.
            val previousCount: Int = scope.X()
            scope.b0()
            composer.G(-1227455599)
            val refs = scope.m0()
            val parent: androidx.constraintlayout.compose.p_2 = refs.a()
            val top: androidx.constraintlayout.compose.p_2 = refs.i()
            // These locals are refs, not the states: start is the dot, end the upper line and
            // bottom the lower line.
            val start: androidx.constraintlayout.compose.p_2 = refs.j()
            val end: androidx.constraintlayout.compose.p_2 = refs.k()
            val bottom: androidx.constraintlayout.compose.p_2 = refs.l()
            val date = item.date
            // A null date yields an empty label that still shows its background.
            val text = date ?: ""
            val modifierCompanion = s_2.d0
            val startPadding = 40f
            // 40 * ScreensScale, for example 80 at scale 2. The works row starts at the same
            // offset.
            val dateModifier = modifierCompanion.padding(start = Dp(ScreensScale * startPadding))
            composer.G(-39594005)
            var dateConstraints = composer.i0()
            val emptyHolder = w_2.a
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
            // Kept across passes unless composer.F(parent) returns true or no value was stored
            // yet.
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
                rowConstraints = WorksFlowRowConstraints(parent)
                composer.a0(rowConstraints)
            }
            composer.C()
            d1_2.b(
                scope.k0(rowModifier, top, rowConstraints as (Any?) -> Unit), g_2.a.p(), null, 2, 0, null,
                c_2.e(-1598306982, true, WorksFlowRowContent(item, activity, titleStyle), composer, 54)
                    as Function3<Any?, Any?, Any?, Unit>,
                composer, 1575984, 52
            )
            composer.G(-39380314)
            // Connector lines only join neighbours: none above the first entry and none below the
            // last.
            if (index > 0) {
                val lineModifier = modifierCompanion.width(Dp(2 * ScreensScale))
                composer.G(-39372626)
                val lineStartChanged = composer.F(start)
                var lineConstraints = composer.i0()
                if (lineStartChanged || lineConstraints === emptyHolder.a()) {
                    lineConstraints = TopLineConstraints(start)
                    composer.a0(lineConstraints)
                }
                composer.C()
                AnswerItem(scope.k0(lineModifier, end, lineConstraints as (Any?) -> Unit), composer, 0)
            }
            composer.C()
            composer.G(-39357696)
            // False for a list of one, or for an empty list where size - 1 is -1.
            if (index < dataList.size - 1) {
                val lineModifier = modifierCompanion.width(Dp(2 * ScreensScale))
                composer.G(-39349452)
                val lineStartChanged = composer.F(start)
                var lineConstraints = composer.i0()
                if (lineStartChanged || lineConstraints === emptyHolder.a()) {
                    lineConstraints = BottomLineConstraints(start)
                    composer.a0(lineConstraints)
                }
                composer.C()
                AnswerItem(scope.k0(lineModifier, bottom, lineConstraints as (Any?) -> Unit), composer, 0)
            }
            composer.C()
            // Closes the group opened after scope.b0().
            composer.C()
            // onHelpersChanged is passed on only when the count moved. An unchanged count
            // schedules nothing.
            if (previousCount != scope.X()) {
                EffectsKt.k(onHelpersChanged, composer, 6)
            }
            if (z_2.c0()) {
                z_2.o0()
            }
        }
    }
}
