/*
 * Shows the screen that ends a ladder level. It reads a level's knowledge points from a view model
 * shared with the host activity and lists them, each with a nested row of learning-step icons. The
 * host's tip view is hidden while the fragment lives and shown again when it is destroyed.
 * Resuming reports the page view and plays a completion sound, and the finish button closes the
 * whole activity.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.LevelFinishFragmentBinding
import app.binding.DorbeLorActionStateBinding
import app.binding.DorbeLorLevelPointBinding
import app.certificate.TaskItem
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import sound.SoundManager
import teen.fragment.BaseTeenFragment

/**
 * Page state and level data come from the shared view model through LiveData observers. Item
 * rendering is done by the two inner adapters.
 */
class LevelFinishFragment : BaseTeenFragment<LevelFinishFragmentBinding>() {

    /**
     * Scoped to the activity, so this fragment sees the same level data and page state as the host
     * and any sibling screens.
     */
    private val viewModel by activityViewModels<LearningProcessViewModel>()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        (requireActivity() as LadderLearningProcessActivity).hideTipView()

        bind.tvLevelComplete.text = ResUtils.getString(R.string.teen_ladder_level_finish)

        // page status: 1 loading, -1 error, 2 empty, 0 content
        viewModel.pageStatusLiveData.observe(this){
            when (it) {
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
                0 -> {
                    showContent()
                }
            }
        }

        viewModel.levelDetailLive.observe(this){
            // A null emission throws here, so the view model must only post non-null LevelDetail
            // values.
            bindLevelDetail(it!!)
        }
        viewModel.pageStatusLiveData.observe(this){
            when (it) {
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
                0 -> {
                    showContent()
                }
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Only starts the request. Its results reach the screen through the observers registered
        // in initViews.
        viewModel.getLevelOverall()
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as LadderLearningProcessActivity).showTipView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the page and replays the sound
        // again. If no "dorbeLor" sound config exists, nothing plays.
        AnalysisApi.showPage(this, "gradeKnowledgeFinish")
        SoundManager.getConfig("dorbeLor")?.play("dorbeLor",
            R.raw.sound_level_complete)
    }

    fun bindLevelDetail(result: LevelDetail) {
        // Setting the listener on every emission replaces the previous one, so the button always
        // has a single handler.
        bind.btnStart.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            //埋点
            AnalysisApi.clickModItem(this, "", "finishButton")
            requireActivity().finish()
        })
        // Each emission builds a fresh adapter holding that level's points.
        val adapter=LevelPointAdapter()
        adapter.updateAll(result.points)
        bind.recyclerview.adapter = adapter
    }

    inner class LevelPointAdapter :
        PreloadingRecyclerAdapter<LevelDetail.Points>(R.layout.item_teen_ladder_level_point) {
        override fun viewBindData(holder: RecyclerViewHolder, point: LevelDetail.Points, pos: Int) {
            val pointBind = DorbeLorLevelPointBinding.bind(holder.itemView)
            val sortNo=point.sortNo
            pointBind.txtSortNo.text= "知识点 $sortNo"
            pointBind.txtPointName.text=point.title

            // Every bound point row gets its own step adapter, filled from that point's action
            // list.
            val adapter=ActionStateAdapter()
            adapter.updateAll(point.actionStateList)
            pointBind.actionStateList.adapter = adapter
        }
    }

    inner class ActionStateAdapter :
        PreloadingRecyclerAdapter<TaskItem>(R.layout.item_teen_ladder_action_state) {
        override fun viewBindData(holder: RecyclerViewHolder, action: TaskItem, pos: Int) {
            val actionBind = DorbeLorActionStateBinding.bind(holder.itemView)
            // Hides the connector arrow after the last step only. With three steps, positions 0
            // and 1 show an arrow and position 2 does not. The else branch is needed because
            // recycled views may carry a hidden arrow.
            if(pos==mDatas.lastIndex){
                actionBind.imgArrow.visibility= View.GONE
            }else{
                actionBind.imgArrow.visibility= View.VISIBLE
            }

            // The action string is compared with each enum constant's toString, giving one icon
            // pair per step type.
            when (action.action) {
                YoungLadderProcessRoute.VLadderEnum.LEARN.toString() -> {
                    // A null isCompleted counts as not completed and shows the plain icon.
                    if (action.isCompleted == true) {
                        actionBind.imgType.setImageResource(R.drawable.icon_teen_ladder_learned)
                    } else {
                        actionBind.imgType.setImageResource(R.drawable.icon_teen_ladder_learn)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> {
                    if (action.isCompleted == true) {
                        actionBind.imgType.setImageResource(R.drawable.icon_teen_ladder_tested)
                    } else {
                        actionBind.imgType.setImageResource(R.drawable.icon_teen_ladder_test)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.MEM.toString() -> {
                    if (action.isCompleted == true) {
                        actionBind.imgType.setImageResource(R.drawable.icon_teen_ladder_has_record)
                    } else {
                        actionBind.imgType.setImageResource(R.drawable.icon_teen_ladder_record)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.ANSWER.toString() -> {
                    if (action.isCompleted == true) {
                        actionBind.imgType.setImageResource(R.drawable.icon_teen_ladder_has_asked)
                    } else {
                        actionBind.imgType.setImageResource(R.drawable.icon_teen_ladder_ask)
                    }
                }
            }
            // Only a positive starNum lights the star. Null, 0 or a negative count shows the gray
            // star, so starNum 2 lights it and starNum 0 does not.
            if (action.starNum != null && action.starNum!! > 0) {
                actionBind.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_bling)
            } else {
                actionBind.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_gray)
            }
        }
    }
}
