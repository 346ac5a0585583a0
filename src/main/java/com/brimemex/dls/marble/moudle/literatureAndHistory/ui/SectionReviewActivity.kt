/*
 * Runs a stepped review for one ladder stage section. It loads the section's learning-action
 * states through SectionViewModel, shows them as a horizontal row of step tabs, and puts the
 * fragment for the selected step into the container. At first the earliest step whose isCompleted
 * is false is selected. Fragments move the flow along by posting fragment results under
 * KEY_NEXT_LEVEL or KEY_TARGET_ACTION. Both results, and taps on tabs, go through selectStep,
 * which resets the flags, marks the step being left as completed, refreshes the adapter and calls
 * showFragmentForStep. Leaving a "TEST" step by the back button or a tab first asks for
 * confirmation.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WsExitConfirmBinding
import app.binding.WsLadderSectionReviewBinding
import app.learning.UserActionState
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.ReportFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.SectionMemoryFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.TestFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.SectionViewModel
import com.brimemex.dls.marble.common.extensions.showFragment

/** 阶段回顾 */
class SectionReviewActivity :
    BaseWsLadderActivity<WsLadderSectionReviewBinding, SectionViewModel>() {

    companion object {
        const val KEY_LADDER_ID = "ladderId"

        //阶段
        const val KEY_STAGE_NO = "stageNo"

        //模块
        const val KEY_STAGE_SECTION_NO = "stageSectionNo"

        //进入下一步
        const val KEY_NEXT_LEVEL = "next_level"

        //当前步骤信息
        const val KEY_CUR_STEP_ACTION = "cur_step_action"

        //跳转的阶段
        const val KEY_TARGET_ACTION = "target_action"

        //跳转的阶段
        const val KEY_TARGET_ACTION_DATA = "target_action_data"

        /**
         * Puts the three ids under the same keys that the typedKeyWithValue delegates below read
         * back. ladderId goes in as a Long to match the 0L default.
         */
        fun launch(context: Context, ladderId: Long, stageNo: Int, stageSectionNo: Int) {
            context.startActivity(
                Intent(context, SectionReviewActivity::class.java)
                    .apply {
                        putExtra(KEY_LADDER_ID, ladderId)
                        putExtra(KEY_STAGE_NO, stageNo)
                        putExtra(KEY_STAGE_SECTION_NO, stageSectionNo)
                    })
        }
    }

    private val ladderId by typedKeyWithValue(KEY_LADDER_ID, 0L)
    private val stageNo by typedKeyWithValue(KEY_STAGE_NO, 0)
    private val stageSectionNo by typedKeyWithValue(KEY_STAGE_SECTION_NO, 0)

    val stepAdapter by lazy { StepAdapter() }

    /**
     * This one list backs both the selection logic and the adapter, because updateAll is handed
     * this list. currentIndex and adapter positions are indices into it.
     */
    private val steps = mutableListOf<SectionStepItem>()

    /**
     * Only showFragmentForStep assigns this, so it tracks the step whose fragment was last
     * requested.
     */
    private var currentIndex = 0

    /**
     * Used as the analytics target when a tab is tapped. It becomes null when the step's action
     * has no matching fragment.
     */
    private var currentFragment: Fragment? = null
    override fun createViewModel(): SectionViewModel {
        return SectionViewModel()
    }

    /**
     * Returns fullContainer when visible is true and container otherwise.
     */
    override fun getContainerView(visible: Boolean): FragmentContainerView {
        return if (visible) {
            bind.fullContainer
        } else {
            bind.container
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // Loading starts before the observers are registered. Each stateInfo emission rebuilds the
        // steps from scratch and reselects.
        viewModel.loadSectionState(ladderId, stageNo, stageSectionNo)
        viewModel.stateInfo.observe(this) {
            showContent()
            loadSteps(it.stageLearnInfoList.orEmpty())
        }
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                -1 -> showError()
                0 -> showContent()
                1 -> showLoading()
                2 -> showEmpty()
            }
        }
        // Moves to the next step, or finishes when already on the last one. For example, with 3
        // steps and currentIndex 2, 2 < 2 is false, so the activity finishes.
        supportFragmentManager.setFragmentResultListener(KEY_NEXT_LEVEL, this) { _, _ ->
            if (currentIndex < steps.size - 1) {
                selectStep(currentIndex + 1)
            } else {
                finish()
            }
        }
        // Selects every step whose userAction equals the posted string, so if several match, the
        // last one wins. A null or unmatched string changes nothing.
        supportFragmentManager.setFragmentResultListener(KEY_TARGET_ACTION, this) { _, args ->
            val result = args.getString(KEY_TARGET_ACTION_DATA)
            steps.forEachIndexed { index, item ->
                if (item.learnStage.userAction == result) {
                    selectStep(index)
                }
            }
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        bind.btnBack.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            // Only a "TEST" step asks before closing. An empty list gives null here, so the
            // activity closes directly.
            if (steps.getOrNull(currentIndex)?.learnStage?.userAction == "TEST") {
                showConfirmDialog {
                    finish()
                }
            } else {
                finish()
            }

        })

    }

    override fun reloadData() {
        viewModel.loadSectionState(ladderId, stageNo, stageSectionNo)
    }

    /**
     * A step whose isCompleted is true becomes disabled. The first step whose isCompleted is
     * exactly false becomes the visible, disabled selection, while a null isCompleted matches
     * neither branch. With [true, false, false], index 1 is selected. If no step is false, index 0
     * is selected.
     */
    fun loadSteps(dataList: List<UserActionState>) {
        steps.clear()
        var selectIndex = 0
        var hasSelect = false
        dataList.forEachIndexed { index, data ->
            val item = SectionStepItem(data)
            if (data.isCompleted == true) {
                item.enabled = false
            }
            if (!hasSelect && data.isCompleted == false) {
                item.visible = true
                item.enabled = false
                selectIndex = index
                hasSelect = true
            }
            steps.add(item)
        }
        setupStepList()
        selectStep(selectIndex, true)
    }

    /**
     * Runs on every load, so the layout manager and adapter are assigned again each time.
     */
    fun setupStepList() {
        bind.rvSteps.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bind.rvSteps.adapter = stepAdapter
        stepAdapter.updateAll(steps)
    }

    /**
     * Each step's visible flag is read before it is reset, so lastSelectIndex ends up as the
     * highest index that was visible before this call, which is normally the previous selection.
     * Disabling the chosen step is what lets taps on it through the adapter's !enabled check.
     */
    fun selectStep(index: Int, isInit: Boolean = false) {
        var lastSelectIndex = -1
        steps.forEachIndexed { i, step ->
            if (step.visible) {
                lastSelectIndex = i
            }
            if (i == index) {
                step.visible = true
                step.enabled = false
                // A report step counts as completed as soon as it is selected.
                if (step.learnStage.userAction == "VIEW_REPORT"){
                    step.learnStage.isCompleted = true
                }
            } else {
                step.visible = false
            }
        }
        // At first load the list is always refreshed and the fragment shown as a forward move.
        // Otherwise, selecting the step that is already visible does nothing.
        if (isInit) {
            stepAdapter.updateAll(steps)
            //初始化时显示选中的步骤
            showFragmentForStep(index, true)
        } else if (lastSelectIndex!= index){
            //更新列表状态
            if (lastSelectIndex in 0 .. index && steps[lastSelectIndex].learnStage.isCompleted==false){
                steps[lastSelectIndex].learnStage.isCompleted =true
            }
            stepAdapter.updateAll(steps)
            //切换Fragment
            showFragmentForStep(index, lastSelectIndex < index)
        }
    }

    /**
     * Cancel only dismisses the dialog. Confirm dismisses it and then runs the callback, so the
     * leave action happens only after an explicit confirmation.
     */
    fun showConfirmDialog(confirmCall: () -> Unit) {
        BindingDialog(this@SectionReviewActivity, 0f, WsExitConfirmBinding::inflate) { binding, dialog ->
            binding.apply {
                txt.text="确定退出阶段测试？"
                btnCancel.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                    dialog.dismiss()
                })
                btnConfirm.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                    dialog.dismiss()
                    confirmCall.invoke()
                })
            }
        }.show()
    }

    /**
     * currentIndex is updated even when the action has no matching fragment. In that case nothing
     * is replaced and the previous fragment stays on screen.
     */
    fun showFragmentForStep(index: Int, isForward: Boolean) {
        currentIndex = index
        val action = steps.getOrNull(index)?.learnStage?.userAction
        val fragment = when (action) {
            "VIEW_REPORT" -> {
                ReportFragment.newInstance(ladderId, stageNo, stageSectionNo)
            }
            "TEST" -> {
                TestFragment.newInstance(
                    ladderId, stageNo, stageSectionNo
                )
            }
            "MEM" -> {
                SectionMemoryFragment.newInstance(
                    ladderId,
                    stageNo,
                    stageSectionNo,

                )
            }
            else -> null
        }
        currentFragment = fragment
        fragment?.let {
            // Forward and backward moves pass different values, 0 or 2, to
            // replaceFragmentWithAnim.
            replaceFragmentWithAnim(it, false,
                if (isForward) {
                    0
                } else {
                    2
                }
            )
        }
    }

    /**
     * Draws each step tab. The visible flag chooses the highlighted background, and the enabled
     * flag chooses the title colour.
     */
    inner class StepAdapter : PreloadingRecyclerAdapter<SectionStepItem>(R.layout.item_section_step) {
        override fun viewBindData(
            holder: RecyclerViewHolder?, item: SectionStepItem?, position: Int
        ) {
            if (holder == null) return
            item ?: return
            holder.getView<LinearLayout>(R.id.ll_button)
                .setBackgroundResource(
                    if (item.visible) R.drawable.icon_ws_ladder_section_step
                    else R.drawable.icon_ws_ladder_section_step_1
                )
            val titleView = holder.getView<TextView>(R.id.tv_title)
            titleView
                .setTextColor(
                    if (item.enabled) this@SectionReviewActivity.resources.getColor(R.color.color_C39F72)
                    else this@SectionReviewActivity.resources.getColor(R.color.color_834700)

                )
            titleView.text = when (item.learnStage.userAction) {
                "VIEW_REPORT" -> "学习报告"
                "TEST" -> "阶段测试"
                "MEM" -> "阶段回顾"
                else -> "xxx"
            }
            // The done mark follows isCompleted, and the arrow is hidden on the last tab.
            holder.setVisible(R.id.iv_done, item.learnStage.isCompleted == true)
            holder.setVisible(R.id.iv_next, position < itemCount - 1)
            holder.itemView.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                // Taps on the current tab are ignored. Only disabled steps react, which means
                // completed ones and the selected one.
                if (currentIndex == position) return@ClickTrackingListener
                if (!item.enabled) {
                    //埋点
                    currentFragment?.let { fragment ->
                        AnalysisApi.clickModItem(
                            fragment,
                            "",
                            when(item.learnStage.userAction){
                                "VIEW_REPORT" -> "stageReportButton"
                                "TEST" -> "stageTestButton"
                                "MEM" -> "stageReviewButton"
                                else-> ""
                            },
                            "ladderId",
                            ladderId.toString()
                        )
                    }

                    // Reads the adapter's data at currentIndex, so leaving a "TEST" step needs
                    // confirmation before selectStep runs.
                    if (data[currentIndex].learnStage.userAction == "TEST") {
                        showConfirmDialog {
                            selectStep(position)
                        }
                    } else {
                        selectStep(position)
                    }

                }
            })
        }
    }
}
