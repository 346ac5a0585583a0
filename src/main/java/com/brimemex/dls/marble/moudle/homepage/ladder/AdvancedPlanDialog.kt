/*
 * Shows a day plan's tasks in a fully expanded bottom sheet whose content is drawn with Compose.
 * onCreate opens the sheet and installs DialogRoot. DialogRoot lays out a fixed row of tabs, one
 * per task, with a sliding indicator behind them, and below the tabs a list holding the selected
 * task's details. The selection is kept in DialogRoot as a task type. Tapping a tab writes that
 * type, which moves the indicator and swaps the detail card. DayTaskViewHolder renders the card
 * and passes its button click to CompleteButtonClickAction along with this dialog.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.util.fastFilter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import app.ladder.DayPlan
import app.ladder.DayTask
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.BorderStroke
import app.util.ResUtils

class AdvancedPlanDialog(
    context: Context,
    private val dayPlan: DayPlan
) : BottomSheetDialog(
    context,
    R.style.BottomSheetDialogTheme
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取 BottomSheetBehavior 对象
        val behavior = this.behavior
        // 隐藏平铺高度的bottomSheet
        behavior.apply {
            isHideable = true
            skipCollapsed = true
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The Compose view is built with the dialog's context, so DialogRoot reads this instance's
        // dayPlan.
        setContentView(
            ComposeView(context).apply {
                setContent {
                    DialogRoot()
                }
            }
        )
        // Tracking is set up after the content, under the name given here, with the dialog itself
        // passed in.
        AnalysisApi.trackLifecycle(this, "learningTaskSelection")
    }

    /**
     * Maps a task type code to its tab label; null or any code other than 1 to 4 gives an empty
     * label.
     */
    private fun localizeType(type: String?): String {
        return when (type) {
            "1" -> "天梯攀登"
            "2" -> "读写作业"
            "3" -> "题库练习"
            "4" -> "深度测试"
            else -> ""
        }
    }

    @Composable
    fun DialogRoot() {
        // Each tab gets a quarter of the screen width after 16dp margins on both sides. For a
        // 1080px screen at density 3 this is (1080 - 96) / 4 = 246px, about 82dp. The integer
        // division drops any remainder, and the value is kept for the life of this composition.
        val itemWidth = remember {
            mutableIntStateOf(
                (ResUtils.getScreenWidth() - ResUtils.roundDpToPx(
                    (16f * 2).toFloat()
                )) / 4
            )
        }
        val itemWidthDp = with(LocalDensity.current) { itemWidth.intValue.toDp() }
        // With null or empty tasks nothing is drawn, which also keeps tasks.last() below from
        // running on an empty list.
        val tasks = dayPlan.tasks ?: return
        if (tasks.isEmpty()) return

        // Preselect the first task that is not finished, otherwise the last one
        val taskType = remember {
            mutableStateOf(
                tasks.firstOrNull { it.status != 1 }?.type
                    ?: tasks.last().type
            )
        }
        // For types [1, 2, 3] with type 3 selected, the index is 2 and the indicator animates to 2
        // × itemWidthDp. A type missing from the list gives index 0.
        val selectedIndex = tasks.withIndex().firstOrNull { it.value.type == taskType.value }?.index
        val offset = animateDpAsState(
            targetValue = (selectedIndex ?: 0) * itemWidthDp,
            label = "offset"
        )

        // If no task has the selected type, nothing is drawn.
        val selectedTask = tasks.find { it.type == taskType.value } ?: return

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(621.dp),
        ) {
            val (tabs, indicator, list) = createRefs()

            // The indicator is placed before the row, pinned to the same top and given the same
            // 52dp height, so it sits behind the tabs and only its horizontal offset changes.
            SelectedIndicator(
                modifier = Modifier
                    .constrainAs(indicator) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .offset(x = offset.value)
                    .width(itemWidthDp)
                    .height(52.dp)
            )

            // Scrolling is off, so each tab stays at index × itemWidthDp, the position the
            // indicator is moved to.
            LazyRow(
                modifier = Modifier
                    .constrainAs(tabs) {
                        top.linkTo(parent.top)
                    }
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                userScrollEnabled = false
            ) {
                items(tasks.size) {
                    val task = tasks[it]
                    Box(
                        modifier = Modifier
                            .width(itemWidthDp)
                            .height(52.dp)
                            .clickable {
                                taskType.value = task.type
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The badge number depends on the type. Type 1 counts finished tasks
                        // across the whole plan. Type 2 is 1 or 0 from the writing state. Types 3
                        // and 4 take the plan's own values. Any other type shows no number.
                        val status = when (task.type) {
                            "1" ->
                                dayPlan.tasks?.fastFilter {
                                    it.status == 1
                                }?.size
                            "2" ->
                                if (dayPlan.getWritingTaskState())
                                    1 else 0
                            "3" -> dayPlan.getQuestionBankFinishedState()
                            "4" -> dayPlan.getDepthTestingState()
                            else -> null
                        }
                        TabItem(
                            modifier = Modifier,
                            label = localizeType(task.type),
                            count = status,
                            selected = task.type == taskType.value
                        )
                    }
                }
            }

            // The 52dp tab row and this 564dp list fit within the 621dp box. The list's width
            // comes from the constraints, spanning the parent from edge to edge.
            LazyColumn(
                modifier = Modifier
                    .height(564.dp)
                    .padding(top = 8.dp)
                    // 添加边距
                    .constrainAs(list) {
                        width = Dimension.fillToConstraints
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(tabs.bottom)
                    },
                contentPadding = PaddingValues(horizontal = 8.dp)
            ) {
                // The list holds a single item, the selected task, which is recomposed whenever
                // taskType changes.
                item {
                    DayTaskViewHolder(
                        nowTask = selectedTask,
                        dayOffset = dayPlan.offset,
                    )
                }
            }
        }
    }

    @Composable
    fun TabItem(
        modifier: Modifier,
        label: String,
        count: Int?,
        selected: Boolean
    ) {
        // The colour of the label and count fades over 500ms between the selected and unselected
        // colours whenever selected flips.
        val title = animateColorAsState(
            targetValue = Color(if (selected) 0xFF2891F1 else 0xFF676C77),
            animationSpec = tween(500),
            label = ""
        )

        ConstraintLayout(modifier = modifier) {
            val (textRef, countRef) = createRefs()

            Text(
                text = label,
                modifier = Modifier.constrainAs(textRef) {
                    centerTo(parent)
                },
                color = title.value,
                fontSize = TextUnit(
                    14f,
                    TextUnitType.Sp
                )
            )

            // A null count leaves only the label. Otherwise the number is placed 5dp after the
            // label, aligned to its top.
            count?.let {
                Text(
                    text = "$it",
                    modifier = Modifier.constrainAs(countRef) {
                        start.linkTo(textRef.end, margin = 5.dp)
                        top.linkTo(textRef.top)
                    },
                    color = title.value,
                    fontSize = TextUnit(
                        10f,
                        TextUnitType.Sp
                    ),
                )
            }
        }
    }

    @Composable
    fun SelectedIndicator(modifier: Modifier) {
        // The caller's modifier sets the size and offset. The background image fills that area,
        // and a small rounded bar is centred on top.
        Box(
            modifier = modifier
        ) {
            Image(
                painter = painterResource(
                    id = R.drawable.back_ladder_tab_advanced_plan_dialog_tab
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(16.dp)
                    .height(3.dp)
                    .background(
                        color = Color(0xFF2891F1),
                        shape = RoundedCornerShape(50)
                    )
            )
        }
    }

    /**
     * The selected task of the day: the finished badge, the robot with the task's tips, the
     * requirement, and the button that goes to the task (its link) and closes the dialog.
     * dayOffset is the day of the plan (0 today).
     */
    @Composable
    fun DayTaskViewHolder(nowTask: DayTask, dayOffset: Int) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            // Status 1 is treated as finished here: it adds the badge, and further down it
            // switches the button to white with a blue border.
            if (nowTask.status == 1) {
                Image(
                    painter = painterResource(id = R.drawable.back_ladder_tab_advanced_plan_dialog_finished),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.End)
                )
            }
            Row {
                Image(
                    painter = painterResource(id = R.drawable.back_ladder_tab_advanced_plan_dialog_robot),
                    contentDescription = null,
                    modifier = Modifier.width(99.dp).height(112.dp)
                )
                // With IntrinsicSize.Min the box takes the larger of its children's minimum
                // heights. The cropped bubble image fills the box, so it grows with longer tips
                // text instead of fixing the height.
                Box(Modifier.height(IntrinsicSize.Min)) {
                    Image(
                        painter = painterResource(id = R.drawable.back_ladder_tab_advanced_plan_dialog_bubble),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Null tips show as empty text, as does a null requirement below.
                    Text(
                        text = nowTask.tips ?: "",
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
            }
            Image(
                painter = painterResource(id = R.drawable.back_ladder_tab_advanced_plan_dialog_requirement),
                contentDescription = null,
                modifier = Modifier.width(88.dp).height(20.dp)
            )
            Text(
                text = nowTask.requirement ?: "",
                modifier = Modifier
                    .background(Color(0xFFFFF7EF), RoundedCornerShape(10.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                color = Color(0xFF212937),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.75.sp
            )
            // The action is keyed on the task, so switching tabs builds a new action for the newly
            // selected task; it also receives this dialog instance.
            val onComplete = remember(nowTask) { CompleteButtonClickAction(nowTask, this@AdvancedPlanDialog) }
            // Passing a null interaction source and a null indication means clicks show no ripple.
            // Status 1 picks the white bordered style, and any other status picks the filled blue
            // one.
            Surface(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally)
                    .width(146.dp)
                    .height(44.dp)
                    .clickable(interactionSource = null, indication = null, onClick = onComplete),
                shape = RoundedCornerShape(50),
                color = if (nowTask.status != 1) Color(0xFF2891F1) else Color.White,
                border = BorderStroke(1.dp, if (nowTask.status != 1) Color.Transparent else Color(0xFF2891F1))
            ) {
                // The label follows status: 0 and 1 each have their own text, and every other
                // value shares a third.
                Text(text = when (nowTask.status) {
                    0 -> "去学习"
                    1 -> "才艺、品格技能 5/5"
                    else -> "进阶学习，初："
                })
            }
        }
    }
}
