/*
 * Shows the screen for a finished learning point. On load it parses the point id from the
 * arguments and asks the activity-scoped LearningProcessViewModel to complete that point. It then
 * renders each PointNavigation the view model posts to noteLive: a headline, a tip and button
 * label that depend on how many points remain, and a horizontal row of action icons with stars.
 * Status codes from the same view model switch the page between error, empty, content and loading
 * views. The button follows the note's link, and back goes through the activity's back dispatcher.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentNextPointBinding
import app.binding.DorbeLorActionStateBinding
import app.certificate.PointNavigation
import app.certificate.TaskItem
import app.util.BarUtils
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute.VLadderEnum
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import sound.SoundManager
import teen.fragment.BaseTeenFragment

class NextPointFragment : BaseTeenFragment<FragmentNextPointBinding>() {

    companion object {

        /**
         * The id travels as a string, and loadData turns it back with toLongOrNull. So the default
         * empty string, or any text that is not a number, gives null, and no completion request is
         * made.
         */
        fun newInstance(pointId: String? = ""): NextPointFragment {
            val f = NextPointFragment()
            val b = Bundle()
            b.putString("pointId", pointId)
            f.arguments = b
            return f
        }
    }


    private val viewModel by activityViewModels<LearningProcessViewModel>()

    /**
     * The 0 is always replaced in loadData when arguments exist. If parsing fails it becomes null,
     * and onResume then reports the text "null".
     */
    private var pointId: Long? = 0

    /**
     * Requires the host to be LadderLearningProcessActivity, because the cast that hides the tip
     * view is unchecked.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        (requireActivity() as LadderLearningProcessActivity).hideTipView()

        bind.ivBackToHome.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) { onBackClick(it) })
        // The top margin equals the cached status bar height, so the back icon sits below the
        // status bar. The right margin is dp_13.
        bind.ivBackToHome.setMargins(0, BarUtils.getCachedStatusBarHeight(), R.dimen.dp_13.getDimen().toInt(), 0)
        // Each note that is posted rebinds the texts, the button listener and a new adapter.
        viewModel.noteLive.observe(this) { note ->
            bindPointState(note)
        }
        viewModel.pageStatusLiveData.observe(this) { status ->
            onPageStatusChanged(status)
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The is-check makes the click do nothing in any other host.
        if (requireActivity() is LadderLearningProcessActivity) {
            val act = requireActivity() as LadderLearningProcessActivity
            act.onBackPressedDispatcher.onBackPressed()
        }

    }

    override fun loadData(savedInstanceState: Bundle?) {
        arguments?.run {
            pointId = getString("pointId")?.toLongOrNull()
        }
        pointId?.let {
            viewModel.pointComplete(it)
        }
    }

    private fun bindPointState(note: PointNavigation) {

        // A missing sortNo or title is printed as "null" inside the sentence.
        bind.tvPointFinish.text = "你已学完知识点 ${note.point?.sortNo}「${note.point?.title}」"
        //知识点判断
        note.leftPointNum?.let {
            // For example, leftPointNum 3 fills the formatted remaining-count tip and uses the
            // next_point label. A value of 0 or less, or null (the branch below), shows the finish
            // tip and the go_on label.
            if (it > 0) {
                bind.tvPointFinishTips.text =
                    ResUtils.getFormattedString(R.string.teen_ladder_left_point_number, it.toString())
                bind.button.text = ResUtils.getString(R.string.next_point)
            } else {
                bind.tvPointFinishTips.text = ResUtils.getString(R.string.teen_ladder_point_finish)
                bind.button.text = ResUtils.getString(R.string.go_on)
            }
        } ?: run {
            bind.tvPointFinishTips.text = ResUtils.getString(R.string.teen_ladder_point_finish)
            bind.button.text = ResUtils.getString(R.string.go_on)
        }
        bind.button.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            onNextClick(note)
        })

        // The layout manager and adapter are built again for every note, so the row shows only the
        // latest note's actionStateList.
        bind.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        val adapter = ActionStateAdapter()
        adapter.updateAll(note.point?.actionStateList)
        bind.recyclerView.adapter = adapter

    }

    private fun onPageStatusChanged(status: Int?) {
        // -1 means error, 2 empty, 0 content and 1 loading. Null or any other code leaves the
        // current view as it is.
        when (status) {
            -1 -> {
                showError()
            }
            2 -> {
                showEmpty()
            }
            0 -> {
                showContent()
            }
            1 -> {
                showLoading()
            }
        }
    }

    private fun onNextClick(note: PointNavigation) {
        //埋点 点击进去下一个知识点
        AnalysisApi.clickModItem(this, "", "nextKnowledgePoint")
        // Without a nextLinkUrl, the click only records the analytics event.
        note.nextLinkUrl?.let {
            it.handleLink2()
        }
    }

    inner class ActionStateAdapter : PreloadingRecyclerAdapter<TaskItem>(R.layout.item_teen_ladder_action_state) {


        override fun viewBindData(holder: RecyclerViewHolder, action: TaskItem, position: Int) {
            val binding = DorbeLorActionStateBinding.bind(holder.itemView)
            // The arrow links one item to the next, so the last item hides it. With three items,
            // positions 0 and 1 show an arrow.
            if (position == mDatas.lastIndex) {
                binding.imgArrow.visibility = View.GONE
            } else {
                binding.imgArrow.visibility = View.VISIBLE
            }
            // The action is matched against the enum's toString form. Each of the four types has a
            // done icon and a not-done icon, chosen only when isCompleted is true. Any other
            // action string sets no type icon.
            when (action.action) {
                VLadderEnum.LEARN.toString() -> {
                    if (action.isCompleted == true) {
                        binding.imgType.setImageResource(R.drawable.icon_teen_ladder_learned)
                    } else {
                        binding.imgType.setImageResource(R.drawable.icon_teen_ladder_learn)
                    }
                }
                VLadderEnum.TEST.toString() -> {
                    if (action.isCompleted == true) {
                        binding.imgType.setImageResource(R.drawable.icon_teen_ladder_tested)
                    } else {
                        binding.imgType.setImageResource(R.drawable.icon_teen_ladder_test)
                    }
                }
                VLadderEnum.MEM.toString() -> {
                    if (action.isCompleted == true) {
                        binding.imgType.setImageResource(R.drawable.icon_teen_ladder_has_record)
                    } else {
                        binding.imgType.setImageResource(R.drawable.icon_teen_ladder_record)
                    }
                }
                VLadderEnum.ANSWER.toString() -> {
                    if (action.isCompleted == true) {
                        binding.imgType.setImageResource(R.drawable.icon_teen_ladder_has_asked)
                    } else {
                        binding.imgType.setImageResource(R.drawable.icon_teen_ladder_ask)
                    }
                }
            }
            //星级
            if (action.starNum != null && action.starNum!! > 0) {
                // A starNum above zero lights the star; null or zero shows it gray.
                binding.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_bling)
            } else {
                binding.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_gray)
            }
        }
    }


    /**
     * This runs on every resume, so coming back to this screen logs the page view again and plays
     * the sound again.
     */
    override fun onResume() {
        super.onResume()
        //埋点 知识点完成页面
        AnalysisApi.showPage(
            this,
            "KnowledgeCompletedPage",
            "knowledgepointID",
            pointId.toString()
        )
        // If getConfig returns null for this key, no sound is played.
        SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_point_complete)
    }
}
