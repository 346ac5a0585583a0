/*
 * Builds the body of an advanced-plan dialog inside a ConstraintLayout, run each time that
 * layout's content is composed. Each call first marks the content as recomposed and records the
 * composition source. It then resets the shared ConstraintLayoutScope and creates every reference
 * again in a fixed order while composing the header, caption, tab strip, tips bubble, requirement
 * and action button. Tab selection lives in currentTypeDelegate: tab clicks write it and the tab
 * items read it. After composition, a side effect sends the scope through the channel once both
 * start and end are non-null.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import com.brimemex.dls.marble.R
import kotlinx.coroutines.channels.Channel
import app.ladder.DayTask

/**
 * Holds the layout state objects, the dialog and the task data as fields, and invoke reads no
 * other input, so every composition of one instance draws the same currentTask and tasks.
 */
class DialogRootConstraintLayoutLambda(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintLayoutScope>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val dialog: AdvancedPlanDialog,
    private val tabWidthInDp: Dp,
    private val offsetDelegate: State<Dp>,
    private val currentTask: DayTask,
    private val tasks: List<DayTask>,
    private val currentTypeDelegate: MutableState<Int?>
) {
    @Composable
    operator fun invoke() {
        // Marks the content as recomposed so the layout measures again
        contentTracker.value = Unit
        // Only the first pass moves the source from Unknown to Content; later passes leave
        // whatever value it already holds.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references from the previous pass so the createRef calls below start from a
        // clean scope on every recomposition rather than adding to the old ones.
        scope.reset()
        with(scope) {
            // Has no constraints, so it sits at the parent's top-left, and because it is composed
            // first it is drawn beneath every later child.
            Image(
                painter = painterResource(id = R.drawable.back_ladder_tab_advanced_plan_dialog),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            val imageRef = createRef()
            Image(
                painter = painterResource(id = R.drawable.back_ladder_tab_advanced_plan_dialog2),
                contentDescription = null,
                modifier = Modifier
                    .width(83.dp)
                    .height(47.dp)
                    .constrainAs(imageRef) {
                        // Inside constrainAs, start and top resolve to the ConstrainScope anchors
                        // and not to the class field named start, because the lambda's receiver is
                        // the innermost one.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
            )
            val title = createRef()
            // Anchored to the same top-left corner as the image above, so the two overlap.
            Text(
                text = "天梯进阶学习计划",
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            val closeRef = createRef()
            // A tap dismisses the dialog with no ripple or indication.
            Image(
                painter = painterResource(id = R.drawable.icon_close_white),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .constrainAs(closeRef) {
                        // Linking both top and bottom to the title centres the close icon
                        // vertically on the title line.
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable(interactionSource = null, indication = null) { dialog.dismiss() }
            )
            val captionBackRef = createRef()
            // A 5 by 21 dp bar with a white-to-translucent vertical gradient;
            // RoundedCornerShape(50) means 50 percent corners, so both ends are fully round.
            Box(
                Modifier
                    .width(5.dp)
                    .height(21.dp)
                    .background(
                        brush = Brush.verticalGradient(0.0f to Color.White, 1.0f to Color(0x12FFFFFF)),
                        shape = RoundedCornerShape(50)
                    )
                    .constrainAs(captionBackRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
            )
            // A null ladderTitle falls back to an empty string, so the Text always gets a value.
            val captionText = dialog.dayPlan.ladderTitle ?: ""
            val captionRef = createRef()
            Text(
                text = captionText,
                modifier = Modifier.constrainAs(captionRef) {
                    // Top and bottom on the bar centre the caption vertically on it, and linking
                    // start to the bar's end puts it just right of the bar with no margin.
                    top.linkTo(captionBackRef.top)
                    bottom.linkTo(captionBackRef.bottom)
                    start.linkTo(captionBackRef.end)
                },
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold
            )
            val tabBoxRef = createRef()
            // Padding comes before fillMaxSize and background, so the white rounded card is inset
            // 16 dp, and clip keeps the 53 dp gradient band inside its rounded top corners.
            Box(
                Modifier
                    .padding(16.dp)
                    .fillMaxSize()
                    .constrainAs(tabBoxRef) {
                        top.linkTo(captionBackRef.bottom)
                    }
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp))
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(53.dp)
                        .background(Brush.verticalGradient(0.0f to Color(0xFFC6EFFF), 0.83f to Color.Transparent))
                )
            }
            // Indicator under the selected tab, shifted by the animated offset
            val indicatorRef = createRef()
            // Composed before the tab row, so the indicator is drawn under the tab items. The
            // offset lambda reads offsetDelegate during placement, so an animating offset moves it
            // without recomposing this content; for example, 80.dp at density 2 shifts it 160 px
            // right.
            dialog.drawDialogRoot(
                Modifier
                    .width(tabWidthInDp)
                    .height(44.dp)
                    .constrainAs(indicatorRef) {
                        top.linkTo(tabBoxRef.top)
                        start.linkTo(tabBoxRef.start)
                    }
                    .offset { IntOffset(offsetDelegate.value.roundToPx(), 0) }
            )
            val tabRowRef = createRef()
            // The 16 dp start and end padding lines the row up with the card, and SpaceBetween
            // spreads the fixed-width tabs: with three tabs, the first and last touch the padded
            // edges and the middle one is centred.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(53.dp)
                    .constrainAs(tabRowRef) {
                        top.linkTo(tabBoxRef.top)
                        start.linkTo(tabBoxRef.start)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each task becomes one tab. Tapping writes task.type into currentTypeDelegate,
                // and a tab is shown as selected when its type equals that value, so tasks sharing
                // a type all show as selected and a null value selects none.
                tasks.forEach { task ->
                    dialog.drawTabItem(
                        Modifier
                            .width(tabWidthInDp)
                            .fillMaxHeight()
                            .clickable(interactionSource = null, indication = null) {
                                currentTypeDelegate.value = task.type
                            },
                        dialog.getTypeLabel(task.type),
                        task.status,
                        currentTypeDelegate.value == task.type
                    )
                }
            }
            // The ref is created even when the image is skipped, keeping the number and order of
            // refs the same for every status.
            val finishedIconRef = createRef()
            if (currentTask.status == 1) {
                Image(
                    painter = painterResource(id = R.drawable.back_ladder_tab_advanced_plan_dialog_finished),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(finishedIconRef) {
                        top.linkTo(tabRowRef.bottom)
                        end.linkTo(tabRowRef.end)
                    }
                )
            }
            val robotRef = createRef()
            Image(
                painter = painterResource(id = R.drawable.back_ladder_tab_advanced_plan_dialog_robot),
                contentDescription = null,
                modifier = Modifier
                    .width(99.dp)
                    .height(112.dp)
                    .constrainAs(robotRef) {
                        // Only status 1 composes the extra image, so only then is the robot placed
                        // under it; otherwise it goes straight under the tab row.
                        top.linkTo(if (currentTask.status == 1) finishedIconRef.bottom else tabRowRef.bottom)
                        start.linkTo(tabRowRef.start)
                    }
            )
            val tipsBubbleRef = createRef()
            // IntrinsicSize.Min makes the box as tall as its content's minimum intrinsic height,
            // so the text sets the height and the bubble image, with fillMaxSize, stretches to
            // match.
            Box(
                Modifier
                    .height(IntrinsicSize.Min)
                    .constrainAs(tipsBubbleRef) {
                        top.linkTo(robotRef.top)
                        start.linkTo(robotRef.end)
                    }
            ) {
                // The bubble drawable is fetched through the dialog's context and given to Coil as
                // its model, unlike the other images, which use painterResource.
                Image(
                    painter = rememberAsyncImagePainter(
                        ContextCompat.getDrawable(dialog.context, R.drawable.back_ladder_tab_advanced_plan_dialog_bubble)
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // A null tips value shows as empty text, leaving the bubble only as tall as the 10
                // dp and 11 dp vertical padding.
                Text(
                    text = currentTask.tips ?: "",
                    modifier = Modifier
                        .padding(start = 20.dp, top = 10.dp, end = 16.dp, bottom = 11.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = Color(0xFF212937),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 18.75.sp
                )
            }
            val requirementRef = createRef()
            Image(
                painter = painterResource(id = R.drawable.back_ladder_tab_advanced_plan_dialog_requirement),
                contentDescription = null,
                modifier = Modifier
                    .width(88.dp)
                    .height(20.dp)
                    .constrainAs(requirementRef) {
                        top.linkTo(robotRef.bottom)
                        start.linkTo(robotRef.start)
                    }
            )
            val requirementTextRef = createRef()
            // Background is applied before padding, so the 12 dp and 10 dp insets fall inside the
            // rounded cream box; a null requirement leaves a box made only of that padding.
            Text(
                text = currentTask.requirement ?: "",
                modifier = Modifier
                    .constrainAs(requirementTextRef) {
                        top.linkTo(requirementRef.bottom)
                        start.linkTo(requirementRef.start)
                    }
                    .background(Color(0xFFFFF7EF), RoundedCornerShape(10.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                color = Color(0xFF212937),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.75.sp
            )
            val btnRef = createRef()
            // The look depends on status 1: any other status gives a blue fill with a transparent
            // border, while status 1 gives a white fill with a blue border.
            Surface(
                modifier = Modifier
                    .constrainAs(btnRef) {
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .width(146.dp)
                    .height(44.dp)
                    .clickable(interactionSource = null, indication = null) {
                        // Hands the current task and the dialog to setTaskTypeAction, with no
                        // ripple shown.
                        setTaskTypeAction(currentTask, dialog)
                    },
                shape = RoundedCornerShape(50),
                color = if (currentTask.status != 1) Color(0xFF2891F1) else Color.White,
                border = BorderStroke(1.dp, if (currentTask.status != 1) Color.Transparent else Color(0xFF2891F1))
            ) {
                // Statuses 0 and 1 each have their own label, and every other value, negatives
                // included, uses the last branch.
                Text(text = when (currentTask.status) {
                    0 -> "去学习"
                    1 -> "才艺、品格技能 5/5"
                    else -> "进阶学习，初："
                })
            }
        }
        // Forwards constraint changes to the measure pass once both states are known
        val onHelpersChanged: () -> Unit = remember(scope, channel) {
            {
                // Here start and end are the class fields. trySend never suspends and its result
                // is ignored, so a pass in which the channel cannot take the scope sends nothing.
                if (start.value != null && end.value != null) {
                    channel.trySend(scope)
                }
            }
        }
        // SideEffect runs after every successful composition of this content, so the check and
        // send repeat on each recomposition, not just the first.
        SideEffect(onHelpersChanged)
    }
}
