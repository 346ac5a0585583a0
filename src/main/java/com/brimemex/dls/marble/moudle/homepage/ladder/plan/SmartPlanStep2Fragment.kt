/*
 * Builds the second step of a study-plan setup screen. The ladder type taken from the arguments
 * picks the header background, the text color and the frequency text, and a Compose list collects
 * study days and, for the wenshi type, task types. ContentUI creates the two selection states and
 * stores them in fields that the ready-button listener reads later. CheckLearnDays runs on each
 * composition: it trims the day list when it passes the guide's maximum and enables the button
 * once the minimum is reached. Pressing ready gathers days, ladder ids and task types and attaches
 * the generation fragment.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import app.binding.FragmentSmartPlanStep2Binding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.SmartPlanPurchasedLadder

class SmartPlanStep2Fragment : BaseViewBindFragment<FragmentSmartPlanStep2Binding>() {
    /**
     * 梯子类型
     */
    private var ladderType: String = "young"

    /**
     * 学习天数选择状态
     */
    lateinit var learnDaysState: MutableState<List<Int>>

    /**
     * 任务类型选择状态
     */
    lateinit var taskTypesState: MutableState<List<String>>

    /**
     * 共享ViewModel实例
     */
    private val viewModel: StudyPlanViewModel by activityViewModels()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.imgBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Looked up once at this point, and the click listener below captures this result, so
        // later changes to smartLadders do not reach the button.
        val ladderTypePurchasedLadder =
            viewModel.smartLadders.value?.find { it.ladderTypeEnum == ladderType }

        // Any type other than young or wenshi leaves the header background and the frequency text
        // as the layout set them.
        when (ladderType) {
            "young" -> {
                bind.backTop.background = ResUtils.getDrawable(R.drawable.back_smart_plan_step_teen)
                bind.txtLearnFrequency.setTextColor(Color.parseColor("#DEFFFFFF"))
                val levelText =
                    ladderTypePurchasedLadder?.guide?.levels?.find {
                        // The young type shows the frequency of the level equal to
                        // currentSelectLevel, which is held on the Levels companion rather than on
                        // this fragment.
                        it.level == SmartPlanPurchasedLadder.Guide.Levels.currentSelectLevel
                    }?.learnFrequency
                bind.txtLearnFrequency.text = Html.fromHtml(levelText)

            }

            "wenshi" -> {
                bind.backTop.background = ResUtils.getDrawable(R.drawable.back_smart_plan_step_wenshi)
                bind.txtLearnFrequency.setTextColor(Color.parseColor("#FF53391B"))
                bind.txtLearnFrequency.text =
                    Html.fromHtml(ladderTypePurchasedLadder?.guide?.learnFrequency)

            }
        }

        // Composing ContentUI assigns learnDaysState and taskTypesState. The listener below reads
        // them, and it would throw if it ran before that first composition.
        bind.composeView.setContent { ContentUI() }

        // The button stays disabled until CheckLearnDays counts at least the guide's minimum
        // number of days.
        bind.txtReady.isEnabled = false
        bind.txtReady.setOnClickListener {
            // A missing ladder, a null ladder list or an empty ladder list makes the click do
            // nothing.
            ladderTypePurchasedLadder ?: return@setOnClickListener
            val allList = ladderTypePurchasedLadder.ladders ?: return@setOnClickListener
            if (allList.isEmpty()) return@setOnClickListener
            // The tracked value is the number of chosen days, sent as a string.
            AnalysisApi.trackItem("", "finishButton", "selectResult", learnDaysState.value.size.toString())
            // For wenshi the level string is empty. For young it is currentSelectLevel, and the !!
            // requires that value to be set.
            val levelTypeStr = when (ladderType) {
                "young" -> SmartPlanPurchasedLadder.Guide.Levels.currentSelectLevel
                else -> ""
            }!!
            val learnDays = learnDaysState.value
            val ladderIdList = when (ladderType) {
                "young" -> {
                    //少年版只取第一个梯子
                    listOf(allList[0].ladderId)
                }

                else -> {
                    //文士版取勾选的梯子
                    allList.filter { it.isSelect }.map { it.ladderId }
                }
            }
            // Only wenshi passes task types. Young sends an empty list even though taskTypesState
            // starts with one entry.
            val taskTypes = when (ladderType) {
                "wenshi" -> taskTypesState.value
                else -> emptyList()
            }
            attachFragment(
                SmartPlanGenerateFragment.newInstance(
                    levelTypeStr,
                    learnDays,
                    ladderIdList,
                    taskTypes
                )
            )
        }
    }

    @Composable
    private fun ContentUI() {
        // remember keeps the same state object across recompositions, so reassigning the field on
        // each composition keeps it pointing at that one object.
        learnDaysState = remember { mutableStateOf(emptyList()) }
        // The task list starts with one entry already selected.
        taskTypesState = remember { mutableStateOf(listOf("1")) }

        // CheckLearnDays reads learnDaysState.value, so each change to the chosen days recomposes
        // it and re-checks the limits.
        CheckLearnDays(learnDaysState)

        LazyColumn(contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 24.dp, vertical = 32.dp)) {
            item(content = ComposableSingletons.selectStudyDayLabel)

            item {
                // Each row receives the fragment, whose public state fields and internal
                // optionItemBridge are visible to it.
                WeekdayRowMonToWed(this@SmartPlanStep2Fragment).drawWeekRow(this)
            }
            item {
                WeekdayRowThuToSat(this@SmartPlanStep2Fragment).drawWeekRow(this)
            }
            item {
                SundayItemContent(this@SmartPlanStep2Fragment).drawItem(this)
            }

            //如果是文士则显示任务类型
            if (ladderType == "wenshi") {
                item(content = ComposableSingletons.selectTaskTitle)
                item(content = ComposableSingletons.basicTaskTitle)
                item {
                    LadderItemContent(this@SmartPlanStep2Fragment).drawItem(this)
                }
                item(content = ComposableSingletons.advancedTaskTitle)
                item(content = ComposableSingletons.advancedTaskHint)
                item {
                    TaskTypeItemContent(this@SmartPlanStep2Fragment).drawItem(this)
                }
            }
        }
    }

    @Composable
    fun CheckLearnDays(learnDaysState: MutableState<List<Int>>) {
        val ladderTypePurchasedLadder =
            viewModel.smartLadders.value?.find { it.ladderTypeEnum == ladderType }
        val guide = ladderTypePurchasedLadder?.guide ?: return
        // Example: with a maximum of 3, adding a fourth day gives size 4 > 3. A prompt is shown
        // and the last element is removed, back to 3. The assignment recomposes this scope, which
        // then passes the check.
        if (learnDaysState.value.size > guide.maxLearnDayNum) {
            replaceFragment(PlanPromptFragment.newInstance("最多可选${guide.maxLearnDayNum}天，如想要多学，可返回，在「管理计划」-「添加新计划」中选择自定义计划"))
            //超出上限时移除最后选择的一天
            learnDaysState.value = learnDaysState.value.toMutableList().apply { removeAt(lastIndex) }
        }
        // Example: with a minimum of 2, one chosen day keeps the button disabled and a second day
        // enables it. With no guide, the early return leaves the button as it was.
        bind.txtReady.isEnabled = learnDaysState.value.size >= guide.minLearnDayNum
    }

    companion object {
        @JvmStatic
        fun newInstance(ladderType: String): SmartPlanStep2Fragment {
            return SmartPlanStep2Fragment().apply {
                arguments = Bundle().apply {
                    putString("ladderType", ladderType)
                }
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // If the argument is missing, the field keeps its default of young.
        ladderType = arguments?.getString("ladderType") ?: this.ladderType
    }

    override fun onResume() {
        super.onResume()
        // Any type other than young is reported under the wenshi page name.
        AnalysisApi.showPage(
            this,
            if (ladderType == "young") {
                "secondTeenagerPlanPage"
            } else {
                "secondWenshiPlanPage"
            },
        )
    }

    // Lets the row classes of this screen draw an option cell.
    @Composable
    internal fun optionItemBridge(
        modifier: Modifier = Modifier,
        title: String = "",
        isSelected: Boolean = false,
        onClick: () -> Unit = {},
    ) = OptionItem(modifier, title, isSelected, onClick)

    /**
     * Draws a pill-shaped surface with no click indication. The border is colored only when the
     * item is selected and transparent otherwise.
     */
    @Composable
    private fun OptionItem(
        modifier: Modifier = Modifier,
        text: String = "",
        selected: Boolean = false,
        onClick: () -> Unit = {},
    ) = Surface(
        modifier = modifier.clickable(interactionSource = null, indication = null) { onClick() },
        shape = RoundedCornerShape(50),
        color = ComposeColor.White,
        border = BorderStroke(1.dp, if (selected) ComposeColor(0x33F75252) else ComposeColor.Transparent),
    ) {
        OptionItemContent(selected, text).Content()
    }
}
