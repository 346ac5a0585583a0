/*
 * Shows one level's overview: the topic name, the total point count and a list of knowledge
 * points, each with a row of action steps. The fragment observes the activity-scoped
 * LearningProcessViewModel. loadData asks it for the overview; page status switches the screen
 * among content, error, loading and empty; each level detail it posts rebuilds the list and
 * rebinds the start button. LevelPointAdapter renders the points and sends a tap to the first
 * unfinished step, while the nested ActionStateAdapter renders each step's icon, star and link.
 * Both hardware back and the on-screen back button go through one dispatcher callback.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.binding.LevelOverallBinding
import app.binding.DorbeLorActionStateBinding
import app.binding.DorbeLorLevelPointBinding
import app.certificate.TaskItem
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.playBounceAnimation
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import teen.fragment.BaseTeenFragment

/**
 * 清楚知道这一关的所有信息
 *
 * 这一关可以拿多少
 * */
class LevelOverallFragment : BaseTeenFragment<LevelOverallBinding>() {
    /**
     * Shared with the host activity, so other fragments in it see the same page status and level
     * detail.
     */
    private val viewModel by activityViewModels<LearningProcessViewModel>()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        //back
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        val fragments = parentFragmentManager.fragments
        // The callback stays disabled only when this fragment is the sole fragment in its manager.
        // In that case back falls through to the dispatcher's default handling instead of goBack.
        backPressCallback.isEnabled = !(fragments.size == 1 && fragments.contains(this))

        bind.btnBack.setOnClickListener(
            ClickTrackingListener("dorbeLor", R.raw.sound_click, ::onBackClicked)
        )

        // Observers are registered before loadData requests the overview, so the first status and
        // detail posted are not missed.
        viewModel.pageStatusLiveData.observe(this, Observer(::onPageStatusChanged))
        viewModel.levelDetailLive.observe(this, Observer(::onLevelDetailChanged))
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.getLevelOverall()
    }

    /**
     * 拦截物理返回
     * */
    val backPressCallback by lazy { BackPressCallback(this) }

    class BackPressCallback(val fragment: LevelOverallFragment) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            fragment.goBack()
        }
    }

    /**
     * Routes the button through the dispatcher so it behaves exactly like hardware back, including
     * the enabled check set in initViews.
     */
    private fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onPageStatusChanged(status: Int?) {
        // Any status other than these four values leaves the current view as it is.
        when (status) {
            0 -> {
                showContent()
            }
            -1 -> {
                showError()
            }
            1 -> {
                showLoading()
            }
            2 -> {
                showEmpty()
            }
        }
    }

    private fun onLevelDetailChanged(levelDetail: LevelDetail?) {
        // Throws if the LiveData ever posts null.
        bindLevelDetail(levelDetail!!)
    }

    private fun bindLevelDetail(levelDetail: LevelDetail) {
        bind.txtTopicName.text = levelDetail.topic?.name
        bind.txtTotalPoint.text =
            ResUtils.getFormattedString(R.string.teen_ladder_level_total_point, levelDetail.totalPointNum)

        // The listener captures this particular levelDetail, so each new detail replaces it with
        // one bound to the fresh link.
        bind.btnStart.setOnClickListener(ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click,
                { view -> onStartButtonClick(levelDetail, view) })
        )

        // A new adapter is built for every detail update rather than refreshing the old one.
        val pointAdapter = LevelPointAdapter()
        pointAdapter.updateAll(levelDetail.points)
        bind.recyclerview.adapter = pointAdapter
    }

    private fun onStartButtonClick(levelDetail: LevelDetail, view: View) {
        AnalysisApi.trackItem(
            "",
            "startButton"
        )
        levelDetail.startButtonLinkUrl?.handleLink2()
    }

    override fun onResume() {
        super.onResume()

        // Precondition: the fragment must be hosted in LadderLearningProcessActivity, or this cast
        // throws.
        val activity = requireActivity() as LadderLearningProcessActivity
        activity.hideTipView()
        AnalysisApi.showPage(this, "gradeKnowledgePage")
    }

    inner class LevelPointAdapter() :
        PreloadingRecyclerAdapter<LevelDetail.Points>(R.layout.item_teen_ladder_level_point) {
        override fun viewBindData(holder: RecyclerViewHolder, data: LevelDetail.Points, position: Int) {
            val bind = DorbeLorLevelPointBinding.bind(holder.itemView)
            bind.txtSortNo.text = "知识点 ${data.sortNo}"
            bind.txtPointName.text = data.title

            bind.actionStateList.adapter = ActionStateAdapter(data).apply {
                updateAll(data.actionStateList)
            }

            // Points flagged as updated get a visible, bouncing marker and a tinted row. The first
            // row uses the top-rounded variant so it fits the list's corner.
            if (data.isUpdateRemindFlag) {
                bind.ivUpdated.visibility = View.VISIBLE
                bind.ivUpdated.playBounceAnimation(500L)
                bind.root.setBackgroundResource(
                    if (position == 0) R.drawable.bg_round_17_e0f5ff_top else R.drawable.bg_e0f5ff
                )
            } else {
                bind.ivUpdated.visibility = View.GONE
                // Resource 0 clears any tint left on a recycled row by a flagged point.
                bind.root.setBackgroundResource(0)
            }

            // Clicks are handled at adapter level, and onPointClick receives the tapped point.
            setOnItemClickListener(::onPointClick)
        }

        private fun onPointClick(view: View, position: Int, point: LevelDetail.Points) {
            AnalysisApi.trackItem(
                "",
                "knowledgePoint",
                "knowledgepointID",
                point.pointId.toString(),
                "orNew",
                if (point.isUpdateRemindFlag) "1" else "0"
            )
            //跳到第一个未完成的步骤，都完成了就跳到第一个步骤
            val index = point.actionStateList.indexOfFirst { it.isCompleted == false }.takeIf { it >= 0 }
                ?: 0

            val action = point.actionStateList.getOrNull(index)
            // The toast shows when there is no step at the index (for example, an empty list), the
            // step has no link, or handleLink2 yields null.
            if (action?.linkUrl?.handleLink2() == null) {
                AHToastUtils.showPlainToast("请按顺序学习呀~")
            }
        }
    }

    inner class ActionStateAdapter(val point: LevelDetail.Points) :
        PreloadingRecyclerAdapter<TaskItem>(R.layout.item_teen_ladder_action_state) {

        override fun viewBindData(holder: RecyclerViewHolder, data: TaskItem, position: Int) {
            val bind = DorbeLorActionStateBinding.bind(holder.itemView)
            //根据动作，设置不一样的icon和是否完成 状态
            if (position == mDatas.lastIndex) {
                bind.imgArrow.visibility = View.GONE
            } else {
                bind.imgArrow.visibility = View.VISIBLE
            }
            // The action string is compared with each enum constant's toString. Each known action
            // has a done icon and a not-done icon; no icon is set for other values.
            when (data.action) {
                YoungLadderProcessRoute.VLadderEnum.LEARN.toString() -> {
                    if (data.isCompleted == true) {
                        bind.imgType.setImageResource(R.drawable.icon_teen_ladder_learned)
                    } else {
                        bind.imgType.setImageResource(R.drawable.icon_teen_ladder_learn)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> {
                    if (data.isCompleted == true) {
                        bind.imgType.setImageResource(R.drawable.icon_teen_ladder_tested)
                    } else {
                        bind.imgType.setImageResource(R.drawable.icon_teen_ladder_test)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.MEM.toString() -> {
                    if (data.isCompleted == true) {
                        bind.imgType.setImageResource(R.drawable.icon_teen_ladder_has_record)
                    } else {
                        bind.imgType.setImageResource(R.drawable.icon_teen_ladder_record)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.ANSWER.toString() -> {
                    if (data.isCompleted == true) {
                        bind.imgType.setImageResource(R.drawable.icon_teen_ladder_has_asked)
                    } else {
                        bind.imgType.setImageResource(R.drawable.icon_teen_ladder_ask)
                    }
                }
            }

            //处理星星
            if (data.starNum != null) {
                // A star lights up only for a positive count. Zero, negative and null all show
                // gray.
                if (data.starNum!! > 0) {
                    bind.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_bling)
                } else {
                    bind.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_gray)
                }
            } else {
                bind.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_gray)
            }

            //路由分发
            bind.root.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click,
                {
                    // The parent point's update flag is sent as orNew, so step taps are tracked
                    // with the same "1"/"0" marker as point taps.
                    AnalysisApi.trackItem(
                        "",
                        "processButton",
                        "knowledgepointID",
                        data.pointId.toString(),
                        "processName",
                        data.action.toString(),
                        "orNew",
                        if (point.isUpdateRemindFlag) "1" else "0"
                    )
                    // Unlike onPointClick, a missing link here just does nothing, with no toast.
                    data.linkUrl?.handleLink2()
                }))
        }
    }
}
