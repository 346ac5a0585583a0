/*
 * Renders the body of an advanced-plan dialog for one day's ladder task as a set of
 * constraint-layout children, which are built when the instance is invoked inside a composition.
 * Header images, titles and a close control sit at the top. A white card below holds a row of
 * tabs, one per entry in tasks, with a sliding indicator moved by offset. Under the tabs come the
 * current task's optional finished badge, a robot image with a tip bubble, a requirement block and
 * an action button. Tab clicks only write currentType, while close and action clicks are handed to
 * dialog.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.rememberAsyncImagePainter
import com.brimemex.dls.marble.R
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import app.ladder.DayTask

/**
 * Holds everything one composition needs. currentTask and tasks are fixed for the instance, so
 * within this class only the tab highlight (via currentType) and the indicator position (via
 * offset) follow state changes.
 */
class DialogRootContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val dialog: AdvancedPlanDialog,
    private val tabWidthInDp: Dp,
    private val offset: State<Float>,
    private val currentTask: DayTask,
    private val tasks: List<DayTask>,
    private val currentType: MutableState<String>
) {
    /**
     * Follows the same bracket as a ConstraintLayout content lambda: record helpersHashCode, reset
     * the scope, emit all children with their constraints, then compare the hash again.
     */
    @Composable
    operator fun invoke() {
        // Writing the tracker makes the measure policy recompose in the same pass as the content
        contentTracker.value = Unit
        // Captured before the reset so that any change to the helper set made while emitting the
        // children can be detected afterwards.
        val helpersHashCode: Int = scope.helpersHashCode
        // Resets the scope's reference bookkeeping before the createRef calls below, which run
        // again on every recomposition.
        scope.reset()
        with(scope) {
            // This image has no constrainAs, so the full-size background stays at the parent's
            // top-left, and every later child draws over it.
            Image(
                painterResource(R.drawable.back_ladder_tab_advanced_plan_dialog),
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            val tabTitleRef = createRef()
            Image(
                painterResource(R.drawable.back_ladder_tab_advanced_plan_dialog2),
                null,
                Modifier.width(83.dp).height(47.dp).constrainAs(tabTitleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )
            val titleRef = createRef()
            // Linking to both parent edges centres the title horizontally at the top.
            Text(
                "天梯进阶学习计划",
                Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.W600
            )
            val closeRef = createRef()
            // Linking top and bottom to the title centres the icon vertically on it. The click
            // passes a null interaction source and a null indication, so no ripple shows, and it
            // dismisses the dialog.
            Image(
                painterResource(R.drawable.icon_close_white),
                null,
                Modifier.width(24.dp).height(24.dp)
                    .constrainAs(closeRef) {
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable(null, null) { dialog.dismiss() }
            )
            val barRef = createRef()
            Box(
                Modifier.width(5.dp).height(21.dp)
                    .background(
                        Brush.verticalGradient(0f to Color.White, 1f to Color(0x12FFFFFF)),
                        RoundedCornerShape(50)
                    )
                    .constrainAs(barRef) {
                        top.linkTo(tabTitleRef.bottom)
                        start.linkTo(parent.start)
                    }
            )
            val ladderTitleRef = createRef()
            // A null ladderTitle renders as an empty string instead of failing. The text is
            // centred vertically on the bar and starts at the bar's right edge.
            Text(
                dialog.dayPlan.ladderTitle ?: "",
                Modifier.constrainAs(ladderTitleRef) {
                    top.linkTo(barRef.top)
                    bottom.linkTo(barRef.bottom)
                    start.linkTo(barRef.end)
                },
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.W600
            )
            val contentRef = createRef()
            // The 16 dp padding comes before constrainAs, so it is part of the measured child and
            // the white rounded card is inset 16 dp inside the area linked under the bar. The
            // inner box paints a 53 dp gradient strip behind the tab row.
            Box(
                Modifier.padding(16.dp).fillMaxSize()
                    .constrainAs(contentRef) {
                        top.linkTo(barRef.bottom)
                    }
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp))
            ) {
                Box(
                    Modifier.fillMaxWidth().height(53.dp).background(
                        Brush.verticalGradient(0f to Color(0xFFC6EFFF), 0.83f to Color.Transparent)
                    )
                )
            }
            val indicatorRef = createRef()
            // The offset uses the lambda form, so offset.value is read during placement. A
            // changing value therefore moves the indicator without recomposing this content; for
            // example, a value of 12.6 pixels rounds to 13.
            dialog.drawTabIndicator(
                Modifier.width(tabWidthInDp).height(44.dp)
                    .constrainAs(indicatorRef) {
                        top.linkTo(contentRef.top)
                        start.linkTo(contentRef.start)
                    }
                    .offset { IntOffset(offset.value.roundToInt(), 0) }
            )
            val tabsRef = createRef()
            // Its 16 dp start, top and end padding match the card's inset, so the tabs span the
            // card's width. SpaceBetween spreads the tabs, each tabWidthInDp wide, across that
            // width.
            Row(
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth().height(53.dp)
                    .constrainAs(tabsRef) {
                        top.linkTo(contentRef.top)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Draws one tab per task, in list order. Clicking a tab stores task.type in
                // currentType, and a tab shows as selected when its type equals the current value,
                // so two tasks with the same type would highlight together.
                for (task in tasks) {
                    dialog.drawTabItem(
                        Modifier.width(tabWidthInDp).fillMaxHeight()
                            .clickable(null, null) { currentType.value = task.type },
                        dialog.getTypeLabel(task.type),
                        task.status,
                        currentType.value == task.type
                    )
                }
            }
            // The reference is created even when the badge below is not emitted; the robot links
            // to it only under the same status check.
            val finishedRef = createRef()
            if (currentTask.status == 1) {
                Image(
                    painterResource(R.drawable.back_ladder_tab_advanced_plan_dialog_finished),
                    null,
                    Modifier.constrainAs(finishedRef) {
                        top.linkTo(tabsRef.bottom)
                        end.linkTo(parent.end)
                    }
                )
            }
            val robotRef = createRef()
            Image(
                painterResource(R.drawable.back_ladder_tab_advanced_plan_dialog_robot),
                null,
                Modifier.width(99.dp).height(112.dp).constrainAs(robotRef) {
                    // This check must stay identical to the one guarding the badge, or the robot
                    // would be linked to a reference with no composable behind it.
                    if (currentTask.status == 1) {
                        top.linkTo(finishedRef.bottom)
                    } else {
                        top.linkTo(tabsRef.bottom)
                    }
                    start.linkTo(parent.start)
                }
            )
            val bubbleRef = createRef()
            // Minimum intrinsic height lets the tip text set the box height, and the cropped
            // bubble image then fills that size. A null tips value shows an empty bubble.
            Box(
                Modifier.height(IntrinsicSize.Min).constrainAs(bubbleRef) {
                    top.linkTo(robotRef.top)
                    start.linkTo(robotRef.end)
                }
            ) {
                // The bubble drawable is loaded through ContextCompat and passed to the async
                // painter as its model, instead of going through painterResource like the other
                // images.
                Image(
                    rememberAsyncImagePainter(
                        ContextCompat.getDrawable(dialog.context, R.drawable.back_ladder_tab_advanced_plan_dialog_bubble)
                    ),
                    null,
                    Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Text(
                    currentTask.tips ?: "",
                    Modifier.padding(start = 20.dp, top = 10.dp, end = 16.dp, bottom = 11.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = Color(0xFF212937),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 18.75.sp
                )
            }
            val requirementImageRef = createRef()
            Image(
                painterResource(R.drawable.back_ladder_tab_advanced_plan_dialog_requirement),
                null,
                Modifier.width(88.dp).height(20.dp).constrainAs(requirementImageRef) {
                    top.linkTo(robotRef.bottom)
                    start.linkTo(parent.start)
                }
            )
            val requirementRef = createRef()
            // The background is applied before the padding, so the light fill also covers the 12
            // by 10 dp padding around the requirement text. A null requirement gives an empty
            // block.
            Text(
                currentTask.requirement ?: "",
                Modifier.constrainAs(requirementRef) {
                    top.linkTo(requirementImageRef.bottom)
                    start.linkTo(requirementImageRef.start)
                }
                    .background(Color(0xFFFFF7EF), RoundedCornerShape(10.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                color = Color(0xFF212937),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 18.75.sp
            )
            val buttonRef = createRef()
            // The button is pinned to the parent bottom and centred. Status 1 gives a white pill
            // with a blue border and blue text; any other status gives a solid blue pill with
            // white text and a different label. In both cases the click forwards currentTask to
            // the dialog.
            Surface(
                modifier = Modifier.constrainAs(buttonRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                    .width(146.dp).height(44.dp)
                    .clickable(null, null) { dialog.onTaskButtonClick(currentTask) },
                shape = RoundedCornerShape(50),
                color = if (currentTask.status == 1) Color.White else Color(0xFF2891F1),
                border = BorderStroke(
                    1.dp,
                    if (currentTask.status == 1) Color(0xFF2891F1) else Color.Transparent
                )
            ) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        if (currentTask.status == 1) "完成" else "去完成",
                        color = if (currentTask.status == 1) Color(0xFF2891F1) else Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W500
                    )
                }
            }
        }
        // A differing hash means the constraint helpers changed during this pass. SideEffect runs
        // onHelpersChanged only after the composition is applied, so the callback does not fire
        // from a pass that gets discarded.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
