/*
 * Builds a custom study plan from the user's choices: ladders, learning weekdays, a start date
 * and, when a ladder of type "wenshi" is present, task types and a plan mode. Ladders come back
 * through viewModel.confirmedLadderData, while weekdays, date, tasks and mode are picked in bottom
 * sheets that write into the activity's fields. Those fields are the shared state
 * (selectedWeekDays, startDate, customLadders, selectedTaskTypes, planMode); most edit paths call
 * updateSaveButtonState, which decides whether txtReady is enabled. Tapping txtReady sends the
 * fields to viewModel.createPlan, and the createPlanLoading observer either opens the plan
 * management page and finishes, or shows a failure toast.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityCustomStudyPlanBinding
import app.binding.DialogCustomPlanLearnWeekDaysBinding
import app.util.BarUtils
import app.util.ResUtils
import app.ladder.LadderInfo2
import app.ladder2.LadderSelectedAdapter
import app.ladder2.WeekDayAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.dialog.CommonBindingBottomSheetDialog
import com.brimemex.dls.marble.common.dialog.DateWheelDialog
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import java.util.Calendar
import java.util.TreeSet

/**
 * 自定义学习计划
 */
class CustomPlanActivity : BaseVMActivity<ActivityCustomStudyPlanBinding, StudyPlanViewModel>() {

    /**
     * Launch helper; the activity takes no extras, so every start begins from the defaults set in
     * initViews.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CustomPlanActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Start of the plan in epoch milliseconds at local midnight; 0 means no date picked yet, which
     * keeps the save button disabled.
     */
    private var startDate: Long = 0
    /**
     * Lazy, so the adapter is built on first access in initViews, after deleteAction (declared
     * further down) has been initialized; an eager initializer here would capture a still-null
     * deleteAction.
     */
    val selectedLadderAdapter: LadderSelectedAdapter by lazy {
        LadderSelectedAdapter(deleteAction = deleteAction)
    }
    /**
     * TreeSet keeps weekdays unique and sorted, so tapping Friday then Monday (5, then 1) still
     * renders as "周一、周五".
     */
    private val selectedWeekDays = TreeSet<Int>()
    /**
     * Mirror of the ladders last confirmed by the view model; it is replaced wholesale in the
     * confirmedLadderData observer and read for validation and createPlan.
     */
    private val customLadders = mutableSetOf<LadderInfo2>()
    /**
     * Starts with "1" (ladder climbing), which matches the default tvTask text; TaskDialog never
     * toggles "1", so it stays in the list.
     */
    private val selectedTaskTypes = mutableListOf("1")
    /**
     * -1 means no plan mode chosen; 1 to 3 are the modes offered by PlanTypeDialog.
     */
    private var planMode = -1

    override fun createViewModel(): StudyPlanViewModel = StudyPlanViewModel()

    override fun getTopbarID(): Int = R.id.topbar

    /**
     * Row delete callback handed to LadderSelectedAdapter: removes the ladder in the view model,
     * commits, then hides the list when the view model reports nothing pending.
     */
    private val deleteAction = { customLadderInfo: LadderInfo2 ->
        viewModel.removeLadder(customLadderInfo)
        viewModel.commitLadders()
        bind.rvLadders.visibility =
            if (viewModel.isPendingEmpty) View.GONE else View.VISIBLE
    }


    /**
     * Compose bottom sheet offering plan modes 1 to 3; its selection lives only inside the dialog
     * until the save button writes it back through setPlanMode.
     */
    inner class PlanTypeDialog : BottomSheetDialog(this@CustomPlanActivity, R.style.BottomSheetDialogTheme) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A ComposeView hosts the Compose tree inside this View-based dialog; it is created
            // with the activity context.
            val c = ComposeView(this@CustomPlanActivity)
            c.setContent {
                DialogRoot()
            }
            setContentView(c)
        }

        @Composable
        private fun DialogRoot() {
            // Seeded from the activity's planMode, and a new dialog is created on each click, so
            // reopening shows the mode currently saved.
            val selectedItem = remember { mutableIntStateOf(planMode) }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            Color(0xfff4f6f7),
                            RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                        )
                ) {

                    Text(
                        text = "选择计划方式",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 14.dp),
                        color = Color(0xff212937),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )


                    // Three fixed options; their labels match the ones setPlanMode writes into
                    // tvPlanType for the same numbers.
                    PlanTypeItem(1, selectedItem)
                    PlanTypeItem(2, selectedItem)
                    PlanTypeItem(3, selectedItem)

                    Box(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .height(57.dp)
                            .background(Color.Transparent)
                    ) {
                        // Save button is grey and not clickable while nothing is selected (-1), so
                        // a -1 can never be saved from here.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 6.dp)
                                .fillMaxSize()
                                .background(
                                    Color(if (selectedItem.intValue != -1) 0xfff75252 else 0xffcccccc),
                                    RoundedCornerShape(50)
                                )
                                .clickable(
                                    interactionSource = null,
                                    indication = null,
                                    enabled = selectedItem.intValue != -1
                                ) {
                                    // Writes the mode back to the activity, which updates the
                                    // label and re-evaluates the save button.
                                    setPlanMode(selectedItem.intValue)
                                    dismiss()
                                }
                        ) {
                            Text(
                                "保存",
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                }

                // Close icon dismisses without saving; the remembered selection is dropped with
                // the dialog.
                Image(
                    painter = painterResource(R.drawable.icon_close_small),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 16.dp)
                        .width(24.dp)
                        .height(24.dp)
                        .clickable {
                            dismiss()
                        },
                )
            }
        }

        /**
         * One selectable card; it is highlighted when its type equals the shared selectedItem
         * state, so tapping another card moves the highlight.
         */
        @Composable
        fun PlanTypeItem(
            type: Int,
            selectedItem: MutableIntState
        ) {
            // Only the first card (type 1) gets a 20dp top gap so it clears the title, and later
            // cards use 12dp.
            ConstraintLayout(
                modifier = Modifier
                    .padding(
                        start = 24.dp, top = if (type == 1) 20.dp else 12.dp, end = 24.dp
                    )
                    .fillMaxWidth()
                    .background(
                        Color.White, RoundedCornerShape(10.dp)
                    )
                    .border(
                        1.dp,
                        if (type == selectedItem.intValue) Color(0x33f75252) else Color.Transparent,
                        RoundedCornerShape(10.dp)
                    )
                    .clickWithSound {
                        // Only updates dialog-local state; nothing reaches the activity until save
                        // is pressed.
                        selectedItem.intValue = type
                    }
            ) {
                val name = createRef()
                Text(
                    text = when (type) {
                        1 -> "1天1个知识点"
                        2 -> "1天1个知识点环节"
                        else -> "1天2个知识点环节"
                    },
                    modifier = Modifier.constrainAs(name) {
                        start.linkTo(parent.start, 16.dp)
                        top.linkTo(parent.top, 16.dp)
                        bottom.linkTo(parent.bottom, 16.dp)
                    },
                    color = if (type == selectedItem.intValue) Color(0xfff75252) else Color(0xff212937),
                    fontSize = 15.sp
                )
            }
        }
    }

    /**
     * Shows the weekday picker, working on a copy of selectedWeekDays so edits are discarded if
     * the sheet is closed.
     */
    fun showWeekDayDialog() {
        // A mutable copy, passed to WeekDayAdapter; selectedWeekDays is replaced only when
        // readyText is tapped.
        val list = selectedWeekDays.toMutableList()

        CommonBindingBottomSheetDialog(
            context = context,
            createBinding = DialogCustomPlanLearnWeekDaysBinding::inflate,
            onCreateBlock = { binding, dialog ->
                binding.weekdays.layoutManager = GridLayoutManager(context, 3)
                val adapter = WeekDayAdapter(list) {
                    // The adapter calls back after a change, and readyText is re-enabled only
                    // while the copy holds at least one day.
                    binding.readyText.isEnabled = list.isNotEmpty()
                }
                adapter.updateAll(listOf(1, 2, 3, 4, 5, 6, 7))
                binding.weekdays.adapter = adapter
                binding.closeIcon.setOnClickListener {
                    dialog.dismiss()
                }
                binding.readyText.isEnabled = list.isNotEmpty()
                binding.readyText.setOnClickListener {
                    // Replaces rather than merges, so days cleared in the dialog are removed from
                    // the saved set.
                    selectedWeekDays.clear()
                    selectedWeekDays.addAll(list)

                    // Labels follow TreeSet order; 1 to 6 map to Monday through Saturday, and any
                    // other value (7 from the adapter list) maps to Sunday.
                    bind.tvDays.text = selectedWeekDays.joinToString("、") {
                        when (it) {
                            1 -> "周一"
                            2 -> "周二"
                            3 -> "周三"
                            4 -> "周四"
                            5 -> "周五"
                            6 -> "周六"
                            else -> "周日"
                        }
                    }

                    dialog.dismiss()
                }
            },
            onDismissBlock = {
            }
        ).show()

    }

    /**
     * Stores the mode and refreshes its label: -1 shows the grey placeholder, 1 to 3 show their
     * mode names, and any other value shows an empty string.
     */
    fun setPlanMode(m: Int) {
        planMode = m
        if (m == -1) {
            bind.tvPlanType.text = "去添加"
            bind.tvPlanType.setTextColor(0xff8891a1.toInt())
        } else {
            bind.tvPlanType.setTextColor(0xff212937.toInt())
            bind.tvPlanType.text = when (m) {
                1 -> "1天1个知识点"
                2 -> "1天1个知识点环节"
                3 -> "1天2个知识点环节"
                else -> ""
            }
        }
        // Needed because planMode is part of validation whenever the wenshi section is visible.
        updateSaveButtonState()
    }


    /**
     * Compose bottom sheet for choosing learning tasks: ladder climbing is fixed, and the three
     * advanced tasks ("2", "3", "4") can each be toggled.
     */
    inner class TaskDialog : BottomSheetDialog(this@CustomPlanActivity, R.style.BottomSheetDialogTheme) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val c = ComposeView(this@CustomPlanActivity)
            c.setContent {
                DialogRoot()
            }
            setContentView(c)
        }

        @Composable
        private fun DialogRoot() {
            // Snapshot of selectedTaskTypes held as Compose state, so toggles stay local until
            // save.
            val options = remember {
                mutableStateOf(selectedTaskTypes.toList())
            }
            // Builds a new list and assigns it instead of mutating in place; assigning a new value
            // is what notifies Compose to recompose. Example: ["1"] then toggle("3") gives
            // ["1","3"], and toggling "3" again gives ["1"].
            fun toggle(v: String) {
                val arr = options.value.toMutableList()
                if (arr.contains(v)) {
                    arr.remove(v)
                } else {
                    arr.add(v)
                }
                options.value = arr
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            Color(0xfff4f6f7),
                            RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                        )
                ) {

                    Text(
                        text = "选择学习任务",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 14.dp),
                        color = Color(0xff212937),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Text(
                        text = "基础任务",
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp),
                        color = Color(0xff212937),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Row(
                        modifier = Modifier
                            .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                            .fillMaxWidth()
                    ) {
                        // Ladder climbing is always drawn checked and has no click action, so it
                        // cannot be deselected.
                        OptionItem(
                            Modifier
                                .padding(end = 8.dp)
                                .weight(1f)
                                .height(44.dp),
                            "天梯攀登", true
                        )
                        // Two empty weighted boxes pad the row so the single option takes a third
                        // of the width, like the advanced row below.
                        Box(
                            Modifier
                                .padding(start = 4.dp, end = 4.dp)
                                .weight(1f)
                                .height(44.dp)
                        )
                        Box(
                            Modifier
                                .padding(start = 8.dp)
                                .weight(1f)
                                .height(44.dp)
                        )
                    }

                    Text(
                        text = "进阶任务-非必选",
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp),
                        color = Color(0xff212937),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "L0和L9天梯无需完成进阶任务哦",
                        modifier = Modifier.padding(start = 24.dp, top = 3.dp),
                        color = Color(0xff676c77),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )

                    Row(
                        modifier = Modifier
                            .padding(start = 24.dp, top = 14.dp, end = 24.dp)
                            .fillMaxWidth()
                    ) {
                        OptionItem(
                            Modifier
                                .padding(end = 8.dp)
                                .weight(1f)
                                .height(44.dp),
                            "读写作业", options.value.contains("2")
                        ) {
                            toggle("2")
                        }
                        OptionItem(
                            Modifier
                                .padding(start = 4.dp, end = 4.dp)
                                .weight(1f)
                                .height(44.dp),
                            "题库练习", options.value.contains("3")
                        ) {
                            toggle("3")
                        }
                        OptionItem(
                            Modifier
                                .padding(start = 8.dp)
                                .weight(1f)
                                .height(44.dp),
                            "深度测试", options.value.contains("4")
                        ) {
                            toggle("4")
                        }
                    }

                    //buttons
                    Box(
                        Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .height(57.dp)
                            .background(Color.White)
                    ) {
                        Box(
                            Modifier
                                .padding(horizontal = 24.dp, vertical = 6.dp)
                                .fillMaxSize()
                                .background(Color(0xfff75252), RoundedCornerShape(50))
                                .clickable(interactionSource = null, indication = null) {
                                    // Commits the dialog state; list order is insertion order, so
                                    // ["1","3","2"] renders as "天梯攀登、题库练习、读写作业".
                                    selectedTaskTypes.clear()
                                    selectedTaskTypes.addAll(options.value)

                                    bind.tvTask.text = selectedTaskTypes.joinToString("、") { s ->
                                        when (s) {
                                            "1" -> "天梯攀登"
                                            "2" -> "读写作业"
                                            "3" -> "题库练习"
                                            "4" -> "深度测试"
                                            else -> ""
                                        }
                                    }
                                    dismiss()
                                    // Task types are not part of the enabling rule, so this call
                                    // re-applies the existing conditions.
                                    updateSaveButtonState()
                                }
                        ) {
                            Text(
                                "保存",
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }

                Image(
                    painter = painterResource(R.drawable.icon_close_small),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 16.dp)
                        .width(24.dp)
                        .height(24.dp)
                        .clickable {
                            dismiss()
                        },
                )
            }
        }

        /**
         * Pill-shaped toggle that only draws the checked state and forwards taps; the caller owns
         * the state.
         */
        @Composable
        private fun OptionItem(
            modifier: Modifier = Modifier,
            text: String = "",
            checked: Boolean = false,
            click: () -> Unit = {},
        ) {
            Surface(
                modifier = modifier.clickable(interactionSource = null, indication = null) {
                    click()
                },
                shape = RoundedCornerShape(50),
                color = Color.White,
                border = BorderStroke(1.dp, if (checked) Color(0x33f75252) else Color.Transparent)
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = text,
                        color = if (checked) Color(0xfff75252) else Color.Black,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }


    /**
     * Enables saving when weekdays and start date are set and at least one ladder exists; plan
     * mode is also required only while txtWenshi is visible. Example: days {1,3}, a date, one
     * wenshi ladder and planMode -1 gives disabled, and picking mode 2 enables it.
     */
    fun updateSaveButtonState() {
        val timeValid = selectedWeekDays.isNotEmpty() && startDate > 0
        val ladderValid = customLadders.isNotEmpty()
        if (bind.txtWenshi.isVisible) {
            bind.txtReady.isEnabled = (timeValid && ladderValid && planMode != -1)
        } else {
            bind.txtReady.isEnabled = (timeValid && ladderValid)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)

        // Each confirmed ladder set replaces customLadders and the adapter contents; the list is
        // shown only when non-empty.
        viewModel.confirmedLadderData.observe(this) {
            selectedLadderAdapter.updateAll(it.toList())
            customLadders.clear()
            customLadders.addAll(it)
            bind.rvLadders.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE

            // Any ladder whose ladderTypeEnum is "wenshi" turns on the task and plan-mode section;
            // otherwise the whole section is hidden again.
            val hasWenshi = it.firstOrNull {
                it.ladderTypeEnum == "wenshi"
            }

            if (hasWenshi != null) {
                bind.txtWenshi.visibility = View.VISIBLE
                bind.clTask.visibility = View.VISIBLE
                bind.dividerWenshi.visibility = View.VISIBLE
                bind.clPlanType.visibility = View.VISIBLE
            } else {
                bind.txtWenshi.visibility = View.GONE
                bind.clTask.visibility = View.GONE
                bind.dividerWenshi.visibility = View.GONE
                bind.clPlanType.visibility = View.GONE
            }

            // Ladder count and wenshi visibility both feed validation, so it is recomputed after
            // every update.
            updateSaveButtonState()
        }


        // true means creation succeeded: open plan management and close this screen. false shows a
        // retry toast and keeps the user's inputs.
        viewModel.createPlanLoading.observe(this) {
            if (it) {
                StudyPlanManageActivity.actionStart(this)
                finish()
            } else {
                AHToastUtils.showPlainToast("计划创建失败，请稍后重试！")
            }
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {
        //沉浸式状态栏
        BarUtils.makeStatusBarTransparent(this.window)


        // Disabled until updateSaveButtonState finds every required choice.
        bind.txtReady.isEnabled = false


        // Hidden until the first non-empty ladder set arrives.
        bind.rvLadders.visibility = View.GONE
        bind.tvAdd.setOnClickListener {
            AnalysisApi.trackItem(
                "",
                "ladderOptions"
            )
            CustomLadderSelectDialog().show(supportFragmentManager, "CustomLadderSelectDialog")
        }
        bind.rvLadders.layoutManager = LinearLayoutManager(this)
        // Adds 8dp spacing between ladder rows; the decoration is inserted at index 0.
        bind.rvLadders.addItemDecoration(
            SpaceItemDecoration(0, 0, ResUtils.dpToPxInt(8f)),
            0
        )
        bind.rvLadders.adapter = selectedLadderAdapter

        bind.clLearnWeekDays.setOnClickListener {
            AnalysisApi.trackItem(
                "",
                "planDay"
            )
            showWeekDayDialog()
        }

        bind.clStartDate.setOnClickListener {
            AnalysisApi.trackItem(
                "",
                "startPlanDay"
            )
            // The picker offers the current year through two years ahead, and the existing
            // startDate is passed as its initial value.
            val year = Calendar.getInstance()[Calendar.YEAR]
            DateWheelDialog.show(
                this, year, year + 2, true, startDate,
            ) { y, m, d ->
                bind.tvStartDate.text = "${y}年${m}月${d}日"
                val calendar = Calendar.getInstance()
                // Calendar months are zero-based, hence m - 1; time is set to 00:00:00, while the
                // millisecond field keeps its value from getInstance.
                calendar.set(y, m - 1, d, 0, 0, 0)
                startDate = calendar.timeInMillis
                updateSaveButtonState()
            }
        }

        // The wenshi-only section starts hidden; the ladder observer shows it when a wenshi ladder
        // is confirmed.
        bind.txtWenshi.visibility = View.GONE

        bind.clTask.visibility = View.GONE

        // Default label matching the initial selectedTaskTypes of "1".
        bind.tvTask.text = "天梯攀登"

        bind.clTask.setOnClickListener {
            AnalysisApi.trackItem(
                "",
                "planTask"
            )
            TaskDialog().show()
        }

        bind.clPlanType.visibility = View.GONE
        // Sets the placeholder label and runs the first validation pass.
        setPlanMode(-1)

        bind.clPlanType.setOnClickListener {
            AnalysisApi.trackItem(
                "",
                "planMode"
            )
            PlanTypeDialog().show()
        }


        // Logs the counts and chosen values, then submits; the result arrives through
        // createPlanLoading.
        bind.txtReady.setOnClickListener {

            AnalysisApi.trackItem(
                "",
                "saveButton",
                "ladderAmount", customLadders.size.toString(),
                "selectResult", selectedWeekDays.size.toString(),
                "planTaskResult", bind.tvTask.text.toString(),
                "planModeResult", planMode.toString()

                )

            // Ladder ids that are null are sent as 0L; the weekday list keeps TreeSet order, and
            // the task list is passed as the live mutable list.
            viewModel.createPlan(
                "",
                selectedWeekDays.toList(),
                customLadders.map { it.ladderId ?: 0L },
                2,
                startDate,
                selectedTaskTypes,
                planMode
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // Logs the page view on every resume, including returns from other screens.
        AnalysisApi.showPage(this, "customizePlanPage")
    }

}
