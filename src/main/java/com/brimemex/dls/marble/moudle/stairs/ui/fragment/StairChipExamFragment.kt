/*
 * Runs a question test for one point inside PointDetailActivity. It loads the test through
 * ChipExamViewModel by pointId, then shows one question per ViewPager2 page with swiping turned
 * off, so the user moves only with the previous and next controls. The page callback and the two
 * navigation methods share currentItem and totalNum. They use these to hide the back arrow,
 * relabel the last page as submit, and keep the "n/total" counter. Submitting passes the adapter's
 * option data to the view model; its result then opens the level result fragment in the host
 * activity.
 */
package com.brimemex.dls.marble.moudle.stairs.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentStairChipExamBinding
import app.question.adapter.QuestionAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.intentExtra
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.moudle.question.entity.QuestionModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewEnterModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPattern
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPatternFactory
import com.brimemex.dls.marble.moudle.question.result.ladder.HeavenLadderDotLevelFragment
import com.brimemex.dls.marble.moudle.stairs.ui.PointDetailActivity
import com.brimemex.dls.marble.moudle.stairs.vm.ChipExamViewModel
import com.brimemex.dls.marble.moudle.stairs.vm.PointDetailViewModel
import teen.fragment.BaseTeenFragment

class StairChipExamFragment : BaseTeenFragment<FragmentStairChipExamBinding>() {
    val viewModel: ChipExamViewModel by viewModels()
    private val activityViewModel: PointDetailViewModel by activityViewModels()
    /**
     * The keys read here match the ones newInstance writes into the arguments bundle, with 0 as
     * the default.
     */
    val ladderId: Long by intentExtra("ladderId", 0L)
    private val pointId: Long by intentExtra("pointId", 0L)
    private var step by intentExtra("step", 0)

    private var adapter : QuestionAdapter? = null
    /**
     * Stays 0 until questionOverViewLiveData delivers data, so until then no page counts as the
     * last one.
     */
    private var totalNum = 0
    /**
     * Teach mode is passed to every QuestionAdapter built below.
     */
    private var enterModel = QuestionViewEnterModel(QuestionModel.QUESTION_MODEL_TEACH.getModel())

    // 页面切换监听
    private var currentPage = -1
    /**
     * currentPage starts at -1, so the first onPageSelected(0) always gets past the guard and sets
     * the arrow and button text.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position != currentPage) {
                currentPage = position
                if (position == 0) {
                    bind.ivPreQuestion.visibility = View.GONE
                } else {
                    bind.ivPreQuestion.visibility = View.VISIBLE
                }

                // With totalNum 5, position 4 is the last page and the button reads submit;
                // positions 0 to 3 read next.
                if ((position + 1) == totalNum) {
                    bind.tvNext.text = getString(R.string.question_submit)
                } else {
                    bind.tvNext.text = getString(R.string.question_next)
                }
            }
        }
    }

    /**
     * 上一题
     */
    private fun goToPreviousQuestion() {
        // On the first page there is nothing to go back to, so the pager and counter are left
        // unchanged.
        if (bind.vpQuestion.currentItem == 0) return
        bind.vpQuestion.setCurrentItem(bind.vpQuestion.currentItem - 1, true)
        // ViewPager2 updates currentItem as soon as setCurrentItem is called, even while the
        // scroll animates, so the counter shows the new index.
        bind.tvCounter.text = (bind.vpQuestion.currentItem + 1).toString() + "/" + totalNum.toString()
    }

    /**
     * 下一题
     */
    fun goToNextOrSubmit() {
        // This branch is the last page; only there does an answered question lead to submission.
        if ((bind.vpQuestion.currentItem + 1) == totalNum) {
            AnalysisApi.clickModItem(this, "", "finishTest",
                "knowledgepointID", activityViewModel.pointId.toString(),
                "ladderID", activityViewModel.pointName.toString())

            adapter?.let {
                //判断是否有未答的题
                if (!it.itemQuestionAnswered(bind.vpQuestion.currentItem)) {
                    AHToastUtils.showPlainToast(getString(R.string.question_activity_next_question_un_answered_last_hint))
                    return
                }
            }
            // Nothing is submitted if the adapter or its option data is null; the outcome comes
            // back through resultLiveData.
            adapter?.getOptionData()?.let { answers ->
                viewModel.submitAnswer(answers)
            }
        } else {
            AnalysisApi.clickModItem(this, "", "nextOne")
            adapter?.let {
                //判断是否有未答的题
                if (!it.itemQuestionAnswered(bind.vpQuestion.currentItem)) {
                    AHToastUtils.showPlainToast(getString(R.string.question_activity_next_question_un_answered_hint))
                    return
                }
            }
            // The counter is set here and in goToPreviousQuestion, not in the page callback.
            bind.vpQuestion.setCurrentItem(bind.vpQuestion.currentItem + 1, true)
            bind.tvCounter.text = (bind.vpQuestion.currentItem + 1).toString() + "/" + totalNum.toString()
        }
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        bind.vNext.setOnClickListener { goToNextOrSubmit() }
        bind.ivPreQuestion.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "previousOne")
            goToPreviousQuestion()
        }
        bind.vpQuestion.registerOnPageChangeCallback(pageChangeListener)

        //监听页面状态
        viewModel.pageStatusLiveData.observe(this) {
            // Status codes are 1 loading, -1 error, 0 content and 2 empty; any other value leaves
            // the view as it is.
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
            }
        }
        viewModel.questionOverViewLiveData.observe(this) {
            // Each emission builds a new adapter; if questions is null the adapter is null and the
            // pager shows nothing.
            it?.let { data ->
                adapter = data.questions?.let { questions ->
                    QuestionAdapter(
                        questions, this, enterModel,
                        enterParamPattern = QuestionViewPatternFactory.create(QuestionViewPattern.MODEL_ANSWER)
                    )
                }
                bind.vpQuestion.adapter = adapter
                bind.vpQuestion.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // Swiping is off so that moving forward always goes through goToNextOrSubmit and
                // its unanswered-question check.
                bind.vpQuestion.isUserInputEnabled = false
                totalNum = data.totalNum


                // A single-question test hides the counter.
                if (totalNum > 1) {
                    bind.tvCounter.visibility = View.VISIBLE
                } else {
                    bind.tvCounter.visibility = View.GONE
                }
                // With currentItem 0 and totalNum 3 the counter reads "1/3".
                bind.tvCounter.text = (bind.vpQuestion.currentItem + 1).toString() + "/" + totalNum.toString()
            }
        }

        viewModel.resultLiveData.observe(this) {
            it?.run {
                // 通知已注册的答题结果回调
                CommonCallbackManager.execute<QuestionResultInfo, QuestionResultInfo>(this)
            }

            // 跳转到结果页面
            val activity = requireActivity()
            // Only a PointDetailActivity host switches to the result fragment and refreshes the
            // point's learning info; any other host gets only the callbacks.
            if (activity is PointDetailActivity) {
                activity.showFragment(HeavenLadderDotLevelFragment.newInstance(it.id, ladderId, pointId))
                activityViewModel.refreshPointLearnInfo()
            }
        }
    }

    override fun loadData(inState: Bundle?) {
        // The test is requested by pointId only; loading state arrives through pageStatusLiveData.
        viewModel.getTestParam(pointId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initViews so the callback stops running once the fragment
        // is destroyed.
        bind.vpQuestion.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        // Panels are disabled in onResume and enabled again here, so they stay locked only while
        // this test is in the foreground.
        if (activity is PointDetailActivity) {
            activity.enablePanels()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        if (activity is PointDetailActivity) {
            activity.disablePanels()
        }

        AnalysisApi.showPage(this, "pointTestPage",
            "knowledgepointID", activityViewModel.pointId.toString(),
            "ladderID", activityViewModel.pointName.toString())
    }


    companion object {
        /**
         * pointId and step default to 0, the same defaults the delegates use when a key is
         * missing.
         */
        fun newInstance(ladderId: Long, pointId: Long = 0, step: Int = 0) = StairChipExamFragment().apply {
            arguments = Bundle().apply {
                this.putLong("ladderId", ladderId)
                this.putLong("pointId", pointId)
                this.putInt("step", step)
            }
        }
    }
}
