/*
 * Shows a set of questions one page at a time in a horizontal list, with previous, next and submit
 * buttons and an "n/total" progress label. initViews registers the back callback, the click
 * handlers and the observers, and loadData then asks the activity-scoped view model for questions
 * unless the fragment was opened with isFromTryAgain. Each overview the view model emits rebuilds
 * the adapter. Submit sends the adapter's answers through submitAnswer, and a non-null resultInfo
 * replaces this fragment with a result page. Wrong-book mode, set only by newWrongBookInstance,
 * changes the title, the exit-dialog texts, the result page and the analytics page name.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LadderMedalChallengeBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.FlexibleLinearLayoutManager
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ExtraKey
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.showItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorChallengeViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import dorbelor.MedalQuestionsAdapter
import teen.fragment.BaseTeenFragment

class LadderMedalChallengeFragment : BaseTeenFragment<LadderMedalChallengeBinding>() {
    /**
     * Activity-scoped, so the questions, the result and the loading flag are shared with anything
     * else in the same activity that uses this view model.
     */
    private val activityViewModel: DorbeLorChallengeViewModel by activityViewModels()
    /**
     * Fragment-scoped view model, used here only to hand to the adapter.
     */
    private val viewModel: DorbeLorViewModel by viewModels()
    private var overview: QuestionOverView? = null
    private var adapter: MedalQuestionsAdapter? = null
    private var layoutManager: FlexibleLinearLayoutManager? = null

    /**
     * 1-based number of the question on screen; its adapter position is currentIndex - 1.
     */
    private var currentIndex = 1

    /**
     * Only newWrongBookInstance puts "isWrongBook" into the arguments, so it stays false for
     * fragments made with newInstance.
     */
    var isWrongBook by ExtraKey("isWrongBook", false)
    /**
     * Filled only by newWrongBookInstance; stays 0 otherwise and is passed on only to the
     * wrong-book result page.
     */
    private var pointId: Long by ExtraKey("pointId", 0L)

    /**
     * Lazy so that the one instance registered in initViews is the same one removed in onDestroy.
     */
    private val backCallback by lazy {
        LadderExitCallback(this)
    }

    private fun observeViewModel() {
        activityViewModel.overview.observe(this) {
            onQuestionsLoaded(it)
        }
        activityViewModel.resultInfo.observe(this) {
            onResultInfo(it)
        }
        activityViewModel.loading.observe(this) {
            onFinishStateChanged(it)
        }
    }

    /**
     * The parameter is not read; the current loading value decides, and the hosting activity is
     * finished whenever it is true.
     */
    private fun onFinishStateChanged(finished: Boolean) {
        if (activityViewModel.loading.value == true) {
            requireActivity().finish()
        }
    }

    /**
     * A null result does nothing. Moving to a result page needs a loaded overview, but the medal
     * broadcast below does not.
     */
    private fun onResultInfo(info: QuestionResultInfo?) {
        if (info != null) {
            overview?.let {
                if (isWrongBook) {
                    replaceFragment(
                        DorbeLorQuestionResultFragment.newInstance(it.id, pointId.toString(), true),
                        true
                    )
                } else {
                    replaceFragment(
                        DorbeLorResultFragment.newInstance(it.id),
                        true
                    )
                }
            }
            // Any result carrying extraModuleInfo broadcasts the pickIds on "dorbeLorMedalGot",
            // independent of which result page is shown.
            info.extraModuleInfo?.let {
                PersistentLiveData.createTyped("dorbeLorMedalGot", String::class.java).postValueNoPersist(arguments?.getString("pickIds"))
            }
        }
    }

    /**
     * Every emission builds a new adapter, but currentIndex is not reset here. Progress is hidden
     * only in wrong-book mode with exactly one question.
     */
    private fun onQuestionsLoaded(it: QuestionOverView) {
        overview = it
        // 只有一道题目时不显示进度
        if (isWrongBook) {
            if (it.questions?.size == 1) {
               bind.progress.visibility = View.GONE
            }
        }
        refreshProgress()
        adapter = MedalQuestionsAdapter(
            this@LadderMedalChallengeFragment,
            R.layout.fragment_teen_ladder_test,
            it.questions,
            viewModel
        )
        bind.questions.adapter = adapter
    }



    /**
     * With 3 questions: at index 1 the previous button is hidden and next is shown, and at index 3
     * next is swapped for submit. With no questions, totalSize is -1 and never matches, so submit
     * stays hidden.
     */
    private fun refreshProgress() {
        bind.progress.text = "$currentIndex/${overview?.questions?.size}"
        val totalSize = overview?.questions?.size ?: -1
        if (currentIndex == totalSize) {
            bind.btnNext.visibility = View.GONE
            bind.btnSubmit.visibility = View.VISIBLE
        } else {
            bind.btnSubmit.visibility = View.GONE
            bind.btnNext.visibility = View.VISIBLE
        }
        if (currentIndex == 1) {
            bind.btnPreviousContainer.visibility = View.GONE
        } else {
            bind.btnPreviousContainer.visibility = View.VISIBLE
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Registered without a lifecycle owner, so the callback stays active until onDestroy
        // removes it.
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)

        // Status codes: 1 shows loading, 2 shows empty, -1 shows error and 0 shows content. Other
        // values change nothing.
        activityViewModel.pageStatusLiveData.observe(this) { status ->
            when (status) {
                1 -> {
                    showLoading()
                }
                2 -> {
                    showEmpty()
                }
                -1 -> {
                    showError()
                }
                0 -> {
                    showContent()
                }
            }
        }
        bind.btnClose.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            backCallback.handleOnBackPressed()
        })
        if (isWrongBook) {
            bind.tvTitle.text = "错题重答"
        }
        // Swiping is locked after every settle and unlocked only by the button handlers, so the
        // user moves between pages through the buttons.
        layoutManager = FlexibleLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        bind.questions.layoutManager = layoutManager
        bind.questions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Once a scroll settles, the index is taken from the last visible item, kept in
                // step with refreshProgress, and swiping is locked again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = bind.questions.layoutManager as LinearLayoutManager
                    currentIndex = layoutManager.findLastVisibleItemPosition() + 1
                    refreshProgress()
                    this@LadderMedalChallengeFragment.layoutManager?.horizontalScrollable = false
                }
            }
        })
        bind.btnPrevious.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            // Unlocked first, so the smooth scroll below is not blocked by the layout manager.
            layoutManager?.horizontalScrollable = true
            if (currentIndex > 1) {
                // Decrement, then scroll to the 0-based position: from question 3 the index
                // becomes 2 and the list scrolls to position 1.
                currentIndex--
                bind.questions.smoothScrollToPosition(currentIndex - 1)
                refreshProgress()
            }
        })
        bind.btnNext.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            // An unanswered current question blocks moving forward. A missing adapter also gives
            // null here and shows the same toast.
            val currentQuestion = adapter?.data?.get(currentIndex - 1)
            if (currentQuestion?.userAnswer == null) {
                AHToastUtils.showPlainToast("完成作答后才能跳转下一题")
                return@ClickTrackingListener
            }
            layoutManager?.horizontalScrollable = true
            if (currentIndex < (overview?.questions?.size ?: 0)) {
                // Post-increment: from question 1 the list scrolls to position 1, the second
                // question, and currentIndex becomes 2.
                bind.questions.smoothScrollToPosition(currentIndex++)
                refreshProgress()
            }
        })
        bind.btnSubmit.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            val currentQuestion = adapter?.data?.get(currentIndex - 1)
            if (currentQuestion?.userAnswer == null) {
                AHToastUtils.showPlainToast("完成作答后才能提交")
                return@ClickTrackingListener
            }
            // Submits the adapter's whole list, not just the current question.
            overview?.let {
                activityViewModel.submitAnswer(
                    overview!!.id,
                    adapter?.data
                )
            }
            // This event is sent after the answer check even when no overview is loaded, and then
            // the id is "null".
            AnalysisApi.showItem(
                "",
                "finishTest",
                "questionID",
                overview?.id.toString()
            )
        })
        observeViewModel()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        val pickIds = arguments?.getString("pickIds")
        val moduleType = arguments?.getInt("moduleType", 0)
        val pickType = arguments?.getInt("pickType", 0)
        // A missing bundle counts as not being a try-again.
        val isFromTryAgain = arguments?.getBoolean("isFromTryAgain", false) ?: false
        // On a try-again nothing is requested here; the pages come only from whatever overview the
        // shared view model emits.
        if (!isFromTryAgain) {
            val pickIdList = arrayListOf<String>()
            // A comma list such as "a,b" becomes ["a", "b"]; a null pickIds gives an empty list.
            pickIds?.split(",")?.forEach { pickIdList.add(it) }
            activityViewModel.loadQuestions(moduleType, pickIdList, pickType)
        }
    }

    /**
     * Shows a confirmation tip instead of leaving; the wording depends on wrong-book mode.
     */
    private class LadderExitCallback(private val fragment: LadderMedalChallengeFragment) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val tipFragment = LadderTipFragment()
            fragment.showFragment(tipFragment, true)
            // Posted so the text setters run on a later main-thread pass, after showFragment has
            // returned.
            fragment.bind.root.post {
                val msgRes =  if (fragment.isWrongBook) R.string.wrong_book_exam_quit else R.string.teen_ladder_exit_test
                tipFragment.setMessage(fragment.getString(msgRes))

                val continueRes = if (fragment.isWrongBook) R.string.wrong_book_exam_go_on else R.string.teen_ladder_test_go_on
                tipFragment.setConfirmText(fragment.getString(continueRes))

                val exitRes = if (fragment.isWrongBook) R.string.question_dialog_quit else R.string.confirm
                tipFragment.setCancelText(fragment.getString(exitRes))
            }
        }
    }

    /**
     * Needed because the callback was added without a lifecycle owner; otherwise it would keep
     * intercepting back presses after this fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        backCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        val pickIds = arguments?.getString("pickIds")
        val pickIdList = arrayListOf<String>()
        pickIds?.split(",")?.forEach { pickIdList.add(it) }
        // The ids are joined with "-" for analytics, so "a,b" is reported as "a-b".
        val gradeInfo = pickIdList.joinToString("-")
        if (isWrongBook) {
            AnalysisApi.showPage(this, "questionTestPage", "gradeID", gradeInfo)
        } else {
            AnalysisApi.showPage(this, "teenagerMedalTest", "gradeID", gradeInfo)
        }
    }

    companion object {
        /**
         * Stores all four values in the arguments bundle, where loadData reads them back.
         */
        fun newInstance(
            pickIds: String?,
            moduleType: Int,
            pickType: Int,
            isFromTryAgain: Boolean = false
        ): LadderMedalChallengeFragment {
            val fragment = LadderMedalChallengeFragment()
            val bundle = Bundle()
            bundle.putString("pickIds", pickIds)
            bundle.putInt("moduleType", moduleType)
            bundle.putInt("pickType", pickType)
            bundle.putBoolean("isFromTryAgain", isFromTryAgain)
            fragment.arguments = bundle
            return fragment
        }

        // 错题重答
        fun newWrongBookInstance(ladderId: String, pointId: Long, isFromTryAgain: Boolean = false): LadderMedalChallengeFragment {
            val fragment = LadderMedalChallengeFragment()
            val bundle = Bundle()
            bundle.putString("pickIds", "$ladderId,0,0,0,$pointId")
            bundle.putLong("pointId", pointId)
            bundle.putInt("moduleType", 16)
            bundle.putInt("pickType", 2)
            bundle.putBoolean("isFromTryAgain", isFromTryAgain)
            bundle.putBoolean("isWrongBook", true)
            fragment.arguments = bundle
            return fragment
        }
    }
}
