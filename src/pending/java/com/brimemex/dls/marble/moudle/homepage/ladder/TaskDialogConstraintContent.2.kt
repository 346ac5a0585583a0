/*
 * Composes the ladder plan dialog's body inside an outer constraint layout: a background image, a
 * title, a close icon, a white rounded content box and a header row showing plan.ladderTitle. The
 * content box is a nested constraint layout. Its measurer, scope, constraint set and two states
 * are remembered here and shared with TaskDialogMeasurePolicy, TaskDialogRemeasureAction and
 * TaskDialogSemanticsAction. Each composition compares scope.X() before and after emitting
 * children.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import com.brimemex.dls.marble.R
import app.certificate.AnswerItem

class TaskDialogConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val land: PointAdapterLand,
    private val plan: AnswerItem
) {
    @Composable
    operator fun invoke() {
        // Assigned on every composition before any child is emitted, so each recomposition of this
        // content is a write that readers of contentTracker can observe.
        contentTracker.value = Unit
        // Taken before the children are emitted and compared with a second call at the end of this
        // method.
        val helperCount = scope.X()
        scope.b0()
        val refs = scope.m0()
        val titleRef = refs.a()
        val closeRef = refs.i()
        val headerRef = refs.j()
        val contentRef = refs.k()
        // Emitted with no constraint reference, unlike the later children. Crop scales the image
        // to fill the full width and trims whatever overflows.
        Image(
            painter = painterResource(id = R.drawable.land_plan_dialog_bg),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        Text(modifier = scope.k0(Modifier, titleRef, TitleConstraints),
            text = "天梯进阶学习计划",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold)
        // A 35 dp box with 8 dp padding leaves 19 dp for the icon. The click action is remembered
        // per land, so it is created again only when land changes.
        Image(
            painter = painterResource(id = R.drawable.icon_close_white),
            contentDescription = "",
            modifier = scope.k0(Modifier
                .size(35.dp)
                .padding(8.dp), closeRef, CloseIconConstraints)
                .clickable(onClick = remember(land) { DismissDialogAction(land) }))
        // The clip comes before the background, so the white fill follows the 13 dp top corners;
        // the bottom corners stay square.
        val boxModifier = Modifier
            .width(635.dp)
            .height(370.dp)
            .clip(RoundedCornerShape(topStart = 13.dp, topEnd = 13.dp))
            .background(color = colorResource(id = R.color.white))
        val contentModifier = scope.k0(
            boxModifier, contentRef, SubtitleConstraints)
        val density = LocalDensity.current
        // Remembered without keys, so the measurer keeps the density it was created with even if
        // LocalDensity changes later.
        val measurer = remember { Measurer(density) }
        val innerScope = remember { ConstraintLayoutScope() }
        val remeasureRequester = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(innerScope) }
        // neverEqualPolicy makes each assignment of Unit count as a change, because Unit always
        // equals itself.
        val remeasureTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        // 257 is the optimization level handed to the measurer
        val measurePolicy = remember(measurer, 257) {
            TaskDialogMeasurePolicy(remeasureTracker, measurer, constraintSet, 257, remeasureRequester)
        }
        // Shares remeasureRequester and constraintSet with the measure policy, so invoking it
        // changes the state that policy reads during measurement.
        val onRemeasureChangeRequest = remember {
            TaskDialogRemeasureAction(remeasureRequester, constraintSet)
        }
        MultiMeasureLayout(
            modifier = contentModifier.semantics(properties = remember(measurer) { TaskDialogSemanticsAction(measurer) }),
            content = {
                TaskDialogLayoutContent(
                    remeasureTracker = remeasureTracker,
                    extensionScope = innerScope,
                    onRemeasureChangeRequest = onRemeasureChangeRequest,
                    land = land,
                    plan = plan
                )
            },
            measurePolicy = measurePolicy
        )
        // The header row is 25 dp tall. It holds a 4 by 17 dp bar fading from opaque white to 7%
        // alpha, a 3 dp gap and the ladder title, which is empty when null.
        Row(modifier = scope.k0(Modifier
                .height(25.dp)
                .wrapContentWidth(), headerRef, EndIndentConstraintAction(contentRef)),
            horizontalArrangement = Arrangement.p(),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Box(modifier = Modifier
                    .width(4.dp)
                    .height(17.dp)
                    .background(
                        brush = Brush.s(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF).copy(alpha = 0.07f))),
                        shape = RoundedCornerShape(5.dp)))
                Spacer(Modifier.width(3.dp))
                Text(
                    text = plan.ladderTitle ?: "",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            })
        // onHelpersChanged is scheduled as a SideEffect only when the count changed, and it runs
        // after this composition is applied.
        if (scope.X() != helperCount) {
            SideEffect(onHelpersChanged)
        }
    }
}
