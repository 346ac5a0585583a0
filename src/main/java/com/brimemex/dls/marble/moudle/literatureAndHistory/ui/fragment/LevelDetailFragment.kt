/*
 * Shows one ladder level's knowledge point: a title, a four-column grid of learning stages and a
 * learning-report button. The activity-scoped ProcessViewModel holds the data. loadData asks it to
 * load, and the two observers set up in initViews react to the result. pageStatusLiveData switches
 * between the loading, error, empty and content views, and each levelDetailLiveData value rebinds
 * the whole point through bindPoint. Stage and report clicks open links through handleLink2 and
 * log analytics. System back handling depends on the canBack argument written by newInstance.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LadderLevelDetailBinding
import app.binding.WsLadderLevelDetailBinding
import app.learning.LadderLevelState
import app.learning.StageInfo
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.playBounceAnimation
import com.brimemex.dls.marble.common.extensions.startScaleLoop
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.LadderProcessActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.ProcessViewModel
import kotlin.jvm.JvmStatic
import teen.fragment.BaseTeenFragment

class LevelDetailFragment : BaseTeenFragment<WsLadderLevelDetailBinding>() {
    /**
     * activityViewModels gives this fragment the host activity's instance, so pointId, ladderId
     * and the live data are the ones the activity and its other fragments see.
     */
    private val viewModel by activityViewModels<ProcessViewModel>()

    /**
     * Created lazily on first use in initViews. While enabled it takes over system back presses
     * and calls goBack.
     */
    private val backPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }
    /**
     * Read from the fragment arguments under the "canBack" key that newInstance writes, and false
     * when the key is missing.
     */
    private val canBack: Boolean by typedPropertyKeyWithValue("canBack", false)

    override fun initViews(rootView: View?, arguments: Bundle?) {
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // With canBack false the callback stays disabled, and back presses fall through to the
        // dispatcher's other callbacks or the activity default.
        backPressedCallback.isEnabled = canBack
        bind.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 4, RecyclerView.VERTICAL, false)
        bind.backButton.setOnClickListener(TrackingDebouncedClickListener(
            "WS_LADDER_SOUND_POOL_NAME",
            R.raw.sound_click) {
            // Going through the dispatcher makes this button act exactly like system back: it
            // calls goBack when canBack is true and uses the default handling otherwise.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })

        // The codes are 1 loading, -1 error, 2 empty and 0 content. Any other value leaves the
        // current view as it is.
        viewModel.pageStatusLiveData.observe(this) { status ->
            when(status) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> showContent()
            }
        }
        // bindPoint reads the page status at the moment this fires, so the order of the status and
        // detail emissions decides whether the report button shows.
        viewModel.levelDetailLiveData.observe(this) { levelDetail ->
            bindPoint(levelDetail!!)
        }

        bind.resultButton.setOnClickListener(TrackingDebouncedClickListener(
            "WS_LADDER_SOUND_POOL_NAME",
            R.raw.sound_click){
            // The link is read from the current live value at click time. A null or empty link
            // shows a toast instead of opening anything or logging.
            val url = viewModel.levelDetailLiveData.value?.learnReportLinkUrl
            if (!url.isNullOrEmpty()) {
                viewModel.levelDetailLiveData.value?.learnReportLinkUrl?.handleLink2()
                AnalysisApi.clickModItem(
                    this,
                    "",
                    "learningReport",
                    "knowledgePointID", viewModel.pointId.toString(),
                    "ladderID", viewModel.ladderId.toString()
                )
            } else {
                AHToastUtils.showPlainToast("\u5b8c\u6210\u5b66\u4e60\u73af\u8282\u624d\u80fd\u89e3\u9501\u62a5\u544a\u54e6\uff5e")
            }

        })
    }

    override fun loadData(args: Bundle?) {
        // The loaded data reaches the screen only through the observers registered in initViews.
        viewModel.loadLevelDetail()
    }

    override fun onResume() {
        super.onResume()
        // The animation view is hidden only when the host is LadderProcessActivity. Other hosts
        // are left untouched.
        requireActivity().let {
            if (it is LadderProcessActivity) {
                it.hideAnimationView()
            }
        }
        // Runs on every resume, so returning to this page logs another page view.
        AnalysisApi.showPage(
            this,
            "gradeKnowledgePointPage",
            "ladderID", viewModel.ladderId.toString()
        )
    }

    private fun bindPoint(pointDetail: LadderLevelState) {
        val point = pointDetail.point
        // With a null point the level number passed to the format string is null, and the point
        // title falls back to empty text.
        bind.titleText.text = ResUtils.getFormattedString(R.string.history_ladder_level_point, point?.ladderLevelNo)
        bind.pointTitleText.text = point?.title ?: ""
        // Each emission builds a fresh adapter and replaces the previous list entirely.
        val adapter = LearnStageAdapter()
        adapter.updateAll(point?.learnStages)
        bind.recyclerView.adapter = adapter
        // The report button is only shown once the page content state (0) is reached
        if (viewModel.pageStatusLiveData.value == 0) {
            bind.resultButton.visibility = View.VISIBLE
            val url = pointDetail.learnReportLinkUrl
            // Without a link the button only looks disabled. It stays clickable and shows the
            // toast from initViews.
            bind.resultButton.setBackgroundResource(
                if (!url.isNullOrEmpty())
                    R.drawable.bg_ws_ladder_button_important
                else
                    R.drawable.bg_ws_ladder_button_disable
            )
        } else {
            bind.resultButton.visibility = View.INVISIBLE
        }
        pointDetail.learnReportLinkUrl?.let {
            // Only links starting with the point-report channel path change the label and hide the
            // teacher image. Other links leave both as they were.
            if (it.startsWith(ChannelEnum.WSLadderPointReport.path)) {
                bind.resultText.text = "\u5b66\u4e60\u62a5\u544a"
                bind.teacherImage.visibility = View.GONE
            }
        }
    }
    private inner class LearnStageAdapter : PreloadingRecyclerAdapter<StageInfo>(
        R.layout.item_ws_ladder_level_detail
    ) {
        override fun viewBindData(holder: RecyclerViewHolder, learnStage: StageInfo, position: Int) {
            val binding = LadderLevelDetailBinding.bind(holder.itemView)
            // Steps 0 to 3 each pick an icon pair. Any other step skips bindStepIcon.
            when (learnStage.step) {
                0 -> bindStepIcon(
                    learnStage, binding,
                    R.drawable.icon_ws_step_charge_shade,
                    R.drawable.icon_ws_step_charge_light
                )
                1 -> bindStepIcon(
                    learnStage, binding,
                    R.drawable.icon_ws_step_climb_shade,
                    R.drawable.icon_ws_step_climb_light
                )
                2 -> bindStepIcon(
                    learnStage, binding,
                    R.drawable.icon_ws_step_buck_jump_shade,
                    R.drawable.icon_ws_step_buck_jump_light
                )
                3 -> bindStepIcon(
                    learnStage, binding,
                    R.drawable.icon_ws_step_achieve_sucess_shade,
                    R.drawable.icon_ws_step_achieve_sucess_light
                )
            }
            // The stage link opens when present, otherwise a tip toast appears. The analytics
            // event is sent in both cases, with orNew "1" only when updateRemindFlag is true.
            binding.root.setOnClickListener(
                ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                    learnStage.linkUrl?.handleLink2()
                    if (learnStage.linkUrl.isNullOrEmpty()) {
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.ws_step_tips)
                        )
                    }
                    AnalysisApi.clickModItem(
                        this@LevelDetailFragment,
                        "",
                        "processButton",
                        "knowledgePointID",
                        viewModel.pointId.toString(),
                        "ladderID", viewModel.ladderId.toString(),
                        "processName", learnStage.step.toString(),
                        "orNew", if (learnStage.updateRemindFlag == true) "1" else "0"
                    )
                }
            )

            // A null flag counts as false, so the badge appears and bounces only for an explicit
            // true.
            binding.ivUpdated.run {
                visibility = if (learnStage.updateRemindFlag == true) View.VISIBLE else View.GONE
                if (learnStage.updateRemindFlag == true) playBounceAnimation(500)
            }
        }

        // Learn status 1 shows the first icon; 2 and 3 show the second one, animated or with the status mark
        fun bindStepIcon(
            learnStage: StageInfo,
            binding: LadderLevelDetailBinding,
            completedIcon: Int,
            icon: Int
        ) {
            // The status mark is reset first because holders are reused, and only status 3 turns
            // it back on.
            binding.ivStepStatus.visibility = View.GONE
            // A learnStatus outside 1 to 3 leaves the step image unchanged.
            when(learnStage.learnStatus) {
                1 -> {
                    binding.ivStep.setImageResource(completedIcon)
                }
                2 -> {
                    binding.ivStep.setImageResource(icon)
                    // Status 2 marks the current stage with a looping scale animation on its icon.
                    binding.ivStep.startScaleLoop(500, true)
                }
                3 -> {
                    binding.ivStep.setImageResource(icon)
                    binding.ivStepStatus.visibility = View.VISIBLE
                }
            }
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(canBack: Boolean = false) = LevelDetailFragment().apply {
            arguments = Bundle().apply {
                putBoolean("canBack", canBack)
            }
        }
    }
}
