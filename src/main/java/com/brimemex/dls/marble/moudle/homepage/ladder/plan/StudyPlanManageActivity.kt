/*
 * Shows the user's ladder study plans as a list and lets them add, edit or delete plans.
 * reloadData asks StudyPlanViewModel for the list, and the LiveData observers registered in
 * initViews push the results into PlanListAdapter and switch the page between loading, empty,
 * error and content views. Deleting goes from a row's delete button through a confirmation dialog
 * to the view model. The view model's deleteLoading result then either triggers a full reload or
 * shows a toast. Adding a plan first checks with the view model in a lifecycle-bound coroutine,
 * then opens a bottom popup that offers the smart and custom planning screens.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.util.BarUtils
import app.binding.ActivityStudyPlanManageBinding
import app.binding.LadderAddPlanPanelBinding
import app.binding.LadderStudyPlanItemBinding
import com.brimemex.dls.marble.moudle.homepage.view.BottomPopup
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.PlanListBean
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import app.util.ResUtils
import kotlinx.coroutines.launch

/**
 * 功能：学习规划管理
 */
class StudyPlanManageActivity : BaseVMActivity<ActivityStudyPlanManageBinding, StudyPlanViewModel>() {

    /**
     * Created on first access, which happens when initViews attaches it to the RecyclerView. It is
     * an inner class, so its rows can reach this activity for dialogs, navigation and the view
     * model.
     */
    val adapter: PlanListAdapter by lazy {
        PlanListAdapter()
    }

    /**
     * The retry action on the error view re-runs the same list fetch as the first load, and the
     * status views are swapped inside flContent.
     */
    override fun createStatusHandler(): StatusHandler {
        return StatusHandlerDelegate(bind.flContent) { reloadData() }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        // Status codes map as 1 to loading, 2 to empty, -1 to error and 0 to content; any other
        // value is ignored and the current view stays.
        viewModel.pageStatusLiveData.observe(this) { status ->
            when (status) {
                1 -> showLoading()
                2 -> showEmpty()
                -1 -> showError()
                0 -> showContent()
            }
        }
        bind.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        bind.recyclerView.adapter = adapter
        // The adapter is updated before the empty check, so an empty result also clears rows left
        // from an earlier load before the empty view is shown.
        viewModel.ladderPlanList.observe(this) { plan ->
            adapter.updateAll(plan)
            if (plan.isEmpty()) {
                showEmpty()
                return@observe
            }
        }
        // Despite its name, this carries a success flag. On true the whole list is fetched again
        // rather than removing the row locally, and on false the list stays as it was and a toast
        // is shown.
        viewModel.deleteLoading.observe(this) { isSuccess ->
            if (isSuccess) reloadData() else {
                AHToastUtils.showPlainToast("计划删除失败，请稍后重试！")
            }
        }

        // The availability check runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed before it returns. The popup opens only when the check returns true; otherwise
        // the toast says every ladder already has a plan.
        bind.addPlanText.setOnClickListener(ThrottleClickListener{
            AnalysisApi.trackItem("", "newPlan")
            lifecycleScope.launch {
                val result = viewModel.isNewPlanAvailable()
                if (result){
                    showAddPlanPanel()
                }else{
                    AHToastUtils.showPlainToast("您的天梯均已设定计划")
                }
            }
        })
    }

    /**
     * Initial fetch; results arrive through the observers set up in initViews.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        reloadData()
    }

    /**
     * actionStart uses FLAG_ACTIVITY_REORDER_TO_FRONT, so starting this screen again while it is
     * in the back stack brings the existing instance forward and delivers the intent here.
     * Reloading keeps the list in step with plans created or edited on other screens.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        reloadData()
    }

    /**
     * The page view is reported in onResume, so it fires every time the screen returns to the
     * foreground, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this,"managementPlanPage")
    }

    /**
     * The only place the plan list is requested; the outcome comes back through ladderPlanList and
     * pageStatusLiveData.
     */
    override fun reloadData() {
        viewModel.getLadderPlanList()
    }

    override fun createViewModel(): StudyPlanViewModel = StudyPlanViewModel()

    companion object {

        // JvmStatic lets Java callers call this as a plain static method on the activity class.
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, StudyPlanManageActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The panel is inflated against bind.root with attachToRoot false, so it gets layout params
     * but is shown only inside the BottomPopup.
     */
    fun showAddPlanPanel() {
        val popBind = LadderAddPlanPanelBinding.inflate(layoutInflater, bind.root, false)
        // A spacer is sized to the navigation bar height so the options sit above it.
        // coerceAtLeast keeps it at least 1 px, so a height of 0 becomes 1, while 126 stays 126.
        popBind.bottomMargin.layoutParams.height = BarUtils.getCachedNavigationBarHeight().coerceAtLeast(1)
        val popup = BottomPopup(popBind.root)
        // Focusable is set before show so the setting applies to the displayed popup.
        popup.focusable = true
        popup.show()

        // The module's exposure tracking is tied to the popup's own lifecycle rather than to the
        // activity.
        AnalysisApi.trackLifecycle(popup, "newPlanModule")
        // planType "1" is reported for smart planning, matching the planType == 1 rows that get
        // the smart tag. The popup is dismissed after the next screen is started.
        popBind.txtSmartStart.setOnClickListener {
            AnalysisApi.trackItem("newPlanModule", "optionsButton", "planType", "1")
            // 智能规划
            SmartPlanActivity.actionStart(this)
            popup.dismiss()
        }

        // planType "2" is reported for custom planning; here the target uses start rather than
        // actionStart.
        popBind.txtCustomStart.setOnClickListener {
            AnalysisApi.trackItem("newPlanModule", "optionsButton", "planType", "2")
            // 自主规划
            CustomPlanActivity.start(this)
            popup.dismiss()
        }
    }

    /**
     * Each row is bound in viewBindData, which resets text, background and listeners on every bind
     * because item views are recycled.
     */
    inner class PlanListAdapter :
        PreloadingRecyclerAdapter<PlanListBean>(R.layout.item_ladder_study_plan) {
        override fun viewBindData(
            holder: RecyclerViewHolder,
            planListBean: PlanListBean,
            position: Int,
        ) {
            // A binding is created over the recycled itemView on each bind instead of being cached
            // in the holder.
            val planItemBinding = LadderStudyPlanItemBinding.bind(holder.itemView)
            planItemBinding.coverImage.loadImageWithPlaceholder(planListBean.ladderCover)
            planItemBinding.titleText.text = planListBean.ladderTitle
            // For example, 3 learned out of 10 points gives "已学知识点 3/10".
            planItemBinding.pointText.text =
                StringBuilder().append("已学知识点").append(" ").append(planListBean.totalLearnedPointNum)
                    .append("/").append(planListBean.totalPointNum).toString()
            // Only planType 1 gets the smart tag; every other value, including 0 or 2, shows the
            // custom tag.
            planItemBinding.tagText.text = if (planListBean.planType == 1) "智能" else "自定义"

            // setContent is called on every bind, which replaces the row's composition with one
            // built from this bean.
            planItemBinding.composeView.setContent {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 第一行
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp, top = 9.dp, end = 8.dp, bottom = 4.dp)
                            .fillMaxWidth().wrapContentHeight()
                        ,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "学习日",
                            modifier = Modifier.width(80.dp),
                            color = Color(0xFF676C77),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal
                        )
                        // Values 1 to 6 map to Monday through Saturday, and any other value,
                        // including 7 or 0, shows Sunday. For example, [1, 3, 7] becomes
                        // "周一、周三、周日".
                        Text(
                            text = planListBean.learnDays.joinToString("、") {
                                when (it) {
                                    1 -> "周一"
                                    2 -> "周二"
                                    3 -> "周三"
                                    4 -> "周四"
                                    5 -> "周五"
                                    6 -> "周六"
                                    else -> "周日"
                                }
                            },
                            modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
                            color = Color(0xFF212937),
                            fontSize = 13.sp,
                            lineHeight = 15.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    // The plan-way and task rows appear only when ladderType equals "wenshi";
                    // other ladders show just study days, start and end.
                    if(planListBean.ladderType == "wenshi"){
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 8.dp,vertical = 4.dp)
                                .fillMaxWidth().wrapContentHeight()
                            ,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "计划方式",
                                modifier = Modifier.width(80.dp),
                                color = Color(0xFF676C77),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal
                            )
                            // Only planWayType 1 to 3 have labels; any other value shows "--".
                            Text(
                                text = when(planListBean.planWayType){
                                    1 -> "1天1个知识点"
                                    2 -> "1天1个知识点环节"
                                    3 -> "1天2个知识点环节"
                                    else -> "--"
                                },
                                modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
                                color = Color(0xFF212937),
                                fontSize = 13.sp,
                                lineHeight = 15.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }

                        Row(
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                                .fillMaxWidth().wrapContentHeight()
                            ,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "学习任务",
                                modifier = Modifier.width(80.dp),
                                color = Color(0xFF676C77),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal
                            )
                            // Unknown codes map to an empty string but are still joined, so ["1",
                            // "9"] gives "天梯攀登、" with a trailing separator.
                            Text(
                                text = planListBean.taskTypes.joinToString("、") {
                                    when (it) {
                                        "1" -> "天梯攀登"
                                        "2" -> "读写作业"
                                        "3" -> "题库练习"
                                        "4" -> "深度测试"
                                        else -> ""
                                    }
                                },
                                modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
                                color = Color(0xFF212937),
                                fontSize = 13.sp,
                                lineHeight = 15.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.padding(
                            horizontal = 8.dp, vertical = 4.dp
                        ).fillMaxWidth().wrapContentHeight()
                        ,verticalAlignment = Alignment.CenterVertically
                    ){
                        Text(
                            text = "开始学习时间",
                            modifier = Modifier.width(80.dp),
                            color = Color(0xFF676C77),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal
                        )
                        // startDay and endDay are shown exactly as the bean holds them, with no
                        // date formatting here.
                        Text(
                            text = planListBean.startDay,
                            modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
                            color = Color(0xFF212937),
                            fontSize = 13.sp,
                            lineHeight = 15.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    // The 9 dp bottom padding on the last row matches the 9 dp top padding on the
                    // first, framing the block.
                    Row(
                        modifier = Modifier.padding(
                            start = 8.dp,top = 4.dp,end = 8.dp,bottom = 9.dp
                        ).fillMaxWidth().wrapContentHeight(),verticalAlignment = Alignment.CenterVertically
                    ){
                        Text(
                            text = "预计完成时间",
                            modifier = Modifier.width(80.dp),
                            color = Color(0xFF676C77),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal
                        )
                        Text(
                            text = planListBean.endDay,
                            modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
                            color = Color(0xFF212937),
                            fontSize = 13.sp,
                            lineHeight = 15.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
            }

            // Status 1 marks a completed plan: the text is cleared and a completion image is used
            // as the background. Both branches set text, background and listener, so a recycled
            // row never keeps the other state's edit action.
            if (planListBean.status == 1) {
                planItemBinding.editText.text = null
                planItemBinding.editText.background = ResUtils.getDrawable(R.drawable.pic_plan_completed)
                planItemBinding.editText.setOnClickListener {
                    onCompletedPlanClick(it)
                }
            } else {
                planItemBinding.editText.text = ResUtils.getString(R.string.edit_plan)
                planItemBinding.editText.background =
                    ResUtils.getDrawable(R.drawable.background_roundcorners_16dp_white_stroke_ffe9edef)
                planItemBinding.editText.setOnClickListener {
                    onEditPlanClick(planListBean, this@StudyPlanManageActivity, it)
                }
            }

            // Delete stays available for completed plans as well as active ones.
            planItemBinding.deleteText.setOnClickListener {
                onDeletePlanClick(planListBean, this@StudyPlanManageActivity, it)
            }
        }

        /**
         * Reports plan id, type, ladder type and ladder id, then opens the edit screen using only
         * the plan id.
         */
        fun onEditPlanClick(bean: PlanListBean, activity: StudyPlanManageActivity, view: View) {
            AnalysisApi.trackItem("", "editPlan", "planID", bean.id.toString(),
                "planType", bean.planType.toString(),
                "ladderType", bean.ladderType,
                "ladderID", bean.ladderId.toString()
            )
            // 处理编辑计划点击事件
            EditPlanActivity.actionStart(activity, bean.id)
        }

        /**
         * Nothing is deleted here; deletion runs only if the dialog invokes its callback. The
         * result comes back to the activity through the deleteLoading observer.
         */
        fun onDeletePlanClick(
            bean: PlanListBean,
            activity: StudyPlanManageActivity,
            view: View,
        ) {
            AnalysisApi.trackItem("", "deletePlan", "planID", bean.id.toString(),
                "planType", bean.planType.toString(),
                "ladderType", bean.ladderType,
                "ladderID", bean.ladderId.toString()
            )
            DeleteLadderPlanDialog {
                deletePlan(activity,bean)
            }.show(activity.supportFragmentManager, null)
            // 处理删除计划点击事件
        }

        /**
         * The call goes through the passed activity's view model, which reports success or failure
         * on deleteLoading.
         */
        private fun deletePlan(activity: StudyPlanManageActivity, bean: PlanListBean) {
            activity.viewModel.deleteStudyPlan(bean.id)
        }

        /**
         * Assigning this replaces the edit listener a recycled row might still carry, so a
         * completed plan's button stays clickable but does nothing.
         */
        fun onCompletedPlanClick(view: View) {
            // 已完成的计划点击无操作
        }
    }
}
