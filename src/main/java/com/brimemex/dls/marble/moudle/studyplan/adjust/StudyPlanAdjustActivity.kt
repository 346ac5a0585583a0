package com.brimemex.dls.marble.moudle.studyplan.adjust

import android.view.View
import app.binding.StudyPlanAdjustBinding
import app.binding.StudyPlanCheckedItemBinding
import app.study.PlanInfo
import app.study.StudyGoal
import app.ui.click.PartClickListener
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.moudle.studyplan.model.GoalCheckType

/**
 * Adjusts the study plan goal: a daily number of courses, a daily number of minutes, or no goal.
 * Each option row is checked on tap; the two counted rows show their value with add and minus
 * buttons. Saving sends the chosen goal and closes the page once the server returns it.
 */
class StudyPlanAdjustActivity : BaseVMActivity<StudyPlanAdjustBinding, StudyPlanAdjustViewModel>() {

    /** The loaded goal; its id and user id are sent back when saving. */
    private var goal: StudyGoal? = null

    override fun createViewModel(): StudyPlanAdjustViewModel {
        return StudyPlanAdjustViewModel()
    }

    override fun getTopbarID(): Int {
        return R.id.topbar_plan_adjust
    }

    override fun onBindingCreated(binding: StudyPlanAdjustBinding) {
        binding.topbarPlanAdjust.setMainTitle("调整目标")
        binding.topbarPlanAdjust.setRightText("保存")
        binding.topbarPlanAdjust.setOnTopbarClickListener(object : PartClickListener {
            override fun onItemRefresh() {}

            override fun onLeftPartClick() {
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onRightPartClick() {
                save()
            }

            override fun onRight2PartClick() {}
        })

        setUpItem(binding.layoutDailyNum, "每天学习课程", "节", GoalCheckType.NUM.type)
        setUpItem(binding.layoutDailyTime, "每天学习时长", "分钟", GoalCheckType.MINUTE.type)
        setUpItem(binding.layoutDailyUnSet, "暂不设置目标", null, GoalCheckType.NONE.type)

        binding.layoutDailyNum.ivDailyNumAdd.setOnClickListener { viewModel.addDailyNum() }
        binding.layoutDailyNum.ivDailyNumMinus.setOnClickListener { viewModel.minusDailyNum() }
        binding.layoutDailyTime.ivDailyNumAdd.setOnClickListener { viewModel.addDailyTime() }
        binding.layoutDailyTime.ivDailyNumMinus.setOnClickListener { viewModel.minusDailyTime() }

        viewModel.goal.observe(this) { loaded ->
            goal = loaded
            // A success without data arrives as null; the options keep their defaults then.
            val current = goal ?: return@observe
            current.planNum?.takeIf { it > 0 }?.let { viewModel.setDailyNum(it) }
            current.planDuration?.takeIf { it > 0 }?.let { viewModel.setDailyTime(it) }
            viewModel.setSelectType(current.planType)
        }
        viewModel.dailyNum.observe(this) {
            binding.layoutDailyNum.tvDailyNum.text = it?.toString()
        }
        viewModel.dailyTime.observe(this) {
            binding.layoutDailyTime.tvDailyNum.text = it?.toString()
        }
        viewModel.selectType.observe(this) { type ->
            binding.layoutDailyNum.ivDailyNumChecked.isSelected = type == GoalCheckType.NUM.type
            binding.layoutDailyTime.ivDailyNumChecked.isSelected = type == GoalCheckType.MINUTE.type
            binding.layoutDailyUnSet.ivDailyNumChecked.isSelected = type == GoalCheckType.NONE.type
        }
        viewModel.saveResult.observe(this) {
            AHToastUtils.showPlainToast("保存成功")
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Fills one option row. A row without a unit (no goal) hides its value and its add/minus
     * buttons.
     */
    private fun setUpItem(item: StudyPlanCheckedItemBinding, title: String, unit: String?, type: Int) {
        item.tvTitleTxt.text = title
        if (unit == null) {
            item.groupEnd.visibility = View.GONE
            item.tvDailyNum.visibility = View.GONE
            item.tvDailyUnit.visibility = View.GONE
        } else {
            item.tvDailyUnit.text = unit
        }
        item.root.setOnClickListener { viewModel.setSelectType(type) }
    }

    /** Sends only the value of the chosen option; the other count is left null. */
    private fun save() {
        val type = viewModel.selectType.value ?: GoalCheckType.NONE.type
        viewModel.setSaveRequest(
            PlanInfo(
                goal?.id,
                if (type == GoalCheckType.MINUTE.type) viewModel.dailyTime.value else null,
                if (type == GoalCheckType.NUM.type) viewModel.dailyNum.value else null,
                type,
                goal?.userId
            )
        )
    }
}
