/*
 * Lets the user choose one of two study ladders, "young" or "wenshi", before building a smart
 * study plan. The activity-scoped StudyPlanViewModel supplies the purchased ladders through
 * smartLadders, and each update shows or hides a cover over each ladder. A visible cover catches
 * clicks on an unpurchased ladder and shows a toast instead. Choosing a ladder marks its views
 * selected, stores ladderType and enables the confirm button, which opens SmartPlanStep1Fragment
 * with that type.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.SmartPlanLadderSelectBinding
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.SmartPlanPurchasedLadder

class SmartPlanLadderSelectFragment : BaseViewBindFragment<SmartPlanLadderSelectBinding>() {

    private val viewModel: StudyPlanViewModel by activityViewModels()
    @JvmField
    var ladderType: String = ""

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.imgBack.setOnClickListener { onBackClick(it) }
        bind.backDorbeLor.setOnClickListener { onYoungLadderClick(it) }
        bind.coverDorbeLor.setOnClickListener { onYoungUnpurchasedClick(it) }
        bind.backWenshiLadder.setOnClickListener { onWenshiLadderClick(it) }
        bind.coverWenshiLadder.setOnClickListener { onWenshiUnpurchasedClick(it) }
        // Confirm starts disabled and is enabled only once selectLadderType receives a non-empty
        // type.
        bind.txtReady.isEnabled = false
        bind.txtReady.setOnClickListener { onConfirmClick(it) }
        // Every new ladder list re-evaluates both covers while this fragment's lifecycle is
        // active.
        viewModel.smartLadders
            .observe(this) { ladders ->
                updateCoverVisibility(ladders!!)
            }
    }

    private fun onBackClick(it: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    // A cover stays visible over a ladder type that has not been purchased
    private fun updateCoverVisibility(ladders: List<SmartPlanPurchasedLadder>) {
        // find returns null when no purchased ladder has that type, and null maps to VISIBLE; a
        // list holding only "wenshi" leaves the young cover shown and hides the wenshi cover.
        ladders.find { it.ladderTypeEnum == "young" }
            .let { if (it == null) View.VISIBLE else View.GONE }
            .let { bind.coverDorbeLor.visibility = it }
        ladders.find { it.ladderTypeEnum == "wenshi" }
            .let { if (it == null) View.VISIBLE else View.GONE }
            .let { bind.coverWenshiLadder.visibility = it }
    }

    private fun onYoungLadderClick(it: View) {
        AnalysisApi.trackItem("", "ladderButton", "ladderType", "young")
        // Nothing happens when the list is not loaded yet or holds no "young" entry.
        viewModel.smartLadders.value?.find { it.ladderTypeEnum == "young" }?.let { ladder ->
            val status = ladder.status
            // Status 1 sends the user to a prompt screen instead of selecting the ladder.
            if (status == 1) {
                replaceFragment(PlanPromptFragment.newInstance("您已完成了天梯学习，无需制定学习计划"))
                return
            }
            val ladders = ladder.ladders
            if (ladders.isNullOrEmpty()) {
                AHToastUtils.showPlainToast("数据异常，请返回上级页面重新进入")
                return
            }
            // Only the first sub-ladder's availability decides between the prompt and selection.
            val availableLadder = ladders[0].isAvailable()
            if (!availableLadder) {
                replaceFragment(
                    PlanPromptFragment.newInstance("已设定计划，请删除原计划再进行新的规划")
                )
            } else {
                selectYoungLadder()
            }
        }
    }

    private fun onYoungUnpurchasedClick(it: View) {
        AnalysisApi.trackItem("", "ladderButton", "ladderType", "young")
        AHToastUtils.showPlainToast("请先购买对应天梯，再设置学习计划")
    }

    private fun onWenshiLadderClick(it: View) {
        AnalysisApi.trackItem("", "ladderButton", "ladderType", "wenshi")
        // The wenshi ladder is selected directly, without the status and availability checks the
        // young ladder goes through.
        selectWenshiLadder()
    }

    private fun onWenshiUnpurchasedClick(it: View) {
        AnalysisApi.trackItem("", "ladderButton", "ladderType", "wenshi")
        AHToastUtils.showPlainToast("请先购买对应天梯，再设置学习计划")
    }

    private fun onConfirmClick(it: View) {
        AnalysisApi.trackItem("", "confirmButton")
        attachFragment(SmartPlanStep1Fragment.newInstance(ladderType))
    }

    fun selectYoungLadder() {
        bind.backDorbeLor.isSelected = true
        bind.txtTitleDorbeLor.isSelected = true
        bind.backWenshiLadder.isSelected = false
        bind.txtTitleWenshiLadder.isSelected = false
        selectLadderType("young")
    }

    fun selectWenshiLadder() {
        bind.backDorbeLor.isSelected = false
        bind.txtTitleDorbeLor.isSelected = false
        bind.backWenshiLadder.isSelected = true
        bind.txtTitleWenshiLadder.isSelected = true
        selectLadderType("wenshi")
    }

    /**
     * Both select methods route through here, so ladderType and the confirm button's enabled state
     * always change together.
     */
    fun selectLadderType(type: String) {
        ladderType = type
        bind.txtReady.isEnabled = type.isNotEmpty()
    }

    override fun onResume() {
        super.onResume()
        // The page view is tracked on every resume, not only on first display.
        AnalysisApi.showPage(this, "smartPlanPage")
    }

}
