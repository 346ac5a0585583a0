/*
 * Runs a paged question test. loadData asks the activity-scoped QuestionBookViewModel for randomly
 * picked questions filtered by this fragment's arguments, and handleOverview fills the ViewPager2
 * adapter with them. The user moves between pages only with buttons. currentPosition, set by the
 * page callback, decides which buttons show and blocks moving forward until the current question
 * has an answer. Submitting sends every adapter item to the view model, and resultLiveData then
 * drives handleQuestionResult, which may show a star or ladder result screen and then pushes
 * ResultFragment. The loading and errorFlag signals either resubmit or open a retry dialog, whose
 * result, keyed by tryAgainKey, also resubmits.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.WsLadderTestBinding
import app.ladder.explanation.LadderQuestionItem
import app.learning.PointDetail
import app.learning.PointExamInfo
import navigation.pushFragmentWithAnim
import com.alibaba.fastjson.util.TypeUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionBookViewModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionPickType
import com.brimemex.dls.marble.moudle.stairs.bean.KnowledgeStairExamResult
import com.brimemex.dls.marble.moudle.dorbeLor.bean.ui.KnowledgeLadderExamStatusEnum
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.google.gson.Gson

class QuestionBookTestFragment : BaseFavorFragment<WsLadderTestBinding>() {

    /**
     * The keys match the ones newInstance writes into arguments, so these properties carry the
     * caller's values; the 0 and 0L literals fix each property as Int or Long.
     */
    private val grade by typedPropertyKeyWithValue(GRADE, 0)
    private val tag1Id by typedPropertyKeyWithValue(TAG1, 0L)
    private val tag2Id by typedPropertyKeyWithValue(TAG2, 0L)
    private val questionId by typedPropertyKeyWithValue(QUESTION_ID, 0L)

    private val examType by typedPropertyKeyWithValue(EXAM_TYPE, 0)

    private val level by typedPropertyKeyWithValue(LEVEL, 0)

    /**
     * Lazy, so loadData registers one callback instance with the dispatcher.
     */
    private val backCallback: BackPressCallback by lazy {
        BackPressCallback()
    }

    /**
     * Scoped to the host activity, while ladderViewModel below is scoped to this fragment alone.
     */
    private val bookViewModel by activityViewModels<QuestionBookViewModel>()
    private val ladderViewModel by viewModels<DorbeLorViewModel>()

    /**
     * Lazy because it needs ladderViewModel and ladderId; the two lambdas pass the adapter's
     * collect and uncollect requests, with their success callbacks, on to collectQuestion and
     * unCollectQuestion.
     */
    private val pagerAdapter: LadderQuestionItem by lazy {
        LadderQuestionItem(this, ladderViewModel, ladderId, { id, collectionSuccess ->
            collectQuestion(id, collectionSuccess)
        }, { id, collectionSuccess ->
            unCollectQuestion(id, collectionSuccess)
        })
    }

    /**
     * Only onPageSelected writes this; it starts at 0, the pager's first page.
     */
    private var currentPosition = 0


    /**
     * Next and previous use ClickTrackingListener, while finish, the only button that submits,
     * uses the debounced listener.
     */
    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        initPager()
        bind.btnNext.setOnClickListener(
            ClickTrackingListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click, ::onNextClick
            )
        )
        bind.btnPrev.setOnClickListener(
            ClickTrackingListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click, ::onPreviousClick
            )
        )
        bind.btnFinish.setOnClickListener(
            TrackingDebouncedClickListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click, ::onSubmitClick
            )
        )
    }

    private fun initPager() {
        //禁止滑动
        bind.rvQuestions.isUserInputEnabled = false
        bind.rvQuestions.adapter = pagerAdapter
        // Swiping is off, so page changes come only from setCurrentItem in the click handlers;
        // each change refreshes the buttons and counter.
        bind.rvQuestions.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateNavigation()
            }
        })
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The filter list is sent as strings in a fixed order: grade, tag1, tag2, level,
        // questionId, so unset values go out as "0".
        bookViewModel.getQuestions(
            examType, listOf(
                grade.toString(),
                tag1Id.toString(),
                tag2Id.toString(),
                level.toString(),
                questionId.toString()
            ), QuestionPickType.PICK_RANDOM.type
        )
        // Tied to this fragment's lifecycle and always enabled, so Back opens the exit confirm (WsLadderFragment)
        // instead of leaving the test.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, backCallback)
        // Every observer uses this fragment as its lifecycle owner.
        bookViewModel.pageStatusLiveData
            .observe(this, this::handleLoadState)

        bookViewModel.overviewLiveData
            .observe(this, this::handleOverview)
        bookViewModel.loading
            .observe(this, this::onReloadRequested)
        bookViewModel.errorFlag
            .observe(this, this::onTryAgainRequested)

        // Registered on the activity's fragment manager under tryAgainKey, the same key given to
        // ResultDialogFragment in onTryAgainRequested.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            tryAgainKey,
            this, this::onTryAgainResult
        )

        bookViewModel.resultLiveData.observe(this, this::handleQuestionResult)
    }

    private fun onSubmitClick(v: View) {
        AnalysisApi.trackItem(
            "",
            "submit",
            "levelName", level.toString(),
            "trainingName", bookViewModel.overviewLiveData
                .value?.title.toString(),
            "grade", grade.toString()
        )
        // Only the current question is checked; finish shows only on the last page and next is
        // blocked until an answer exists, so here this is the last question.
        if (pagerAdapter.data?.get(currentPosition)?.userAnswer == null) {
            AHToastUtils.showPlainToast("完成作答后才能提交")
        } else {

            // The whole adapter list is submitted, not just the current item.
            bookViewModel.questionSubmitAnswer(pagerAdapter.data)
        }
    }

    private fun onTryAgainResult(key: String, bundle: Bundle) {
        // Only a true "result" resubmits; false or a missing key does nothing.
        if (bundle.getBoolean("result")) {
            bookViewModel.questionSubmitAnswer(pagerAdapter.data)
        }
    }

    private fun handleQuestionResult(bean: QuestionResultInfo) {
        val nextDetail = PointDetail().apply {
            // A missing star becomes 0, which sends showStarReward to LadderResultFragment instead
            // of the star screen.
            this.starNum = bean.star ?: 0
            this.linkUrl = bean.redirectUrl
            this.beforeStarNum = bean.beforeStarNum
            // Each jigsaw field parses extraModuleInfo again; runCatching turns a failed or null
            // parse into a null field instead of a crash.
            this.jigsawUrl = runCatching {
                TypeUtils.castToJavaBean(
                    bean.extraModuleInfo,
                    KnowledgeStairExamResult::class.java
                ).jigsawUrl
            }.getOrNull()
            this.jigsawPoint =
                runCatching {
                    TypeUtils.castToJavaBean(
                        bean.extraModuleInfo,
                        KnowledgeStairExamResult::class.java
                    ).jigsawPoint
                }.getOrNull()
            this.jigsawShape = runCatching {
                TypeUtils.castToJavaBean(
                    bean.extraModuleInfo,
                    KnowledgeStairExamResult::class.java
                ).jigsawShape
            }.getOrNull()

            this.pointExam = PointExamInfo().apply {
                // A null isPass counts as not passed.
                this.pointExamStatus = (if (bean.isPass == true) {
                    KnowledgeLadderExamStatusEnum.PASSED
                } else {
                    KnowledgeLadderExamStatusEnum.NOT_PASSED
                }).code
                this.text1 = bean.testResult
                this.text2 = bean.testNotice
                this.text3 = bean.testLegend
            }
        }

        // Reward screens appear only for the plain book exam type; the wrong-question and favorite
        // test types go straight to ResultFragment.
        if (bean.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_EXAM.type) {
            showStarReward(nextDetail)
        }


        // ResultFragment opens only when the result has an id; for book exams it is pushed as well
        // as the reward screen.
        bean.id?.toLong()
            ?.let {
                pushFragmentWithAnim(
                    ResultFragment.newInstance(
                        ladderId,
                        it,
                        0,
                        examType = examType
                    )
                )
            }


    }

    /**
     * Example: starNum 3 shows ObtainStarFragment with 3, while starNum 0 shows
     * LadderResultFragment with linkUrl; both receive nextDetail as Gson JSON, and a null count
     * shows nothing.
     */
    private fun showStarReward(nextDetail: PointDetail) {
        nextDetail.starNum?.toInt()?.let {
            if (it > 0) {
                showFragment(
                    ObtainStarFragment.newInstance(
                        it,
                        0,
                        0,
                        0,
                        0,
                        false,
                        Gson().toJson(nextDetail)
                    ), anim = true
                )
            } else {
                showFragment(
                    LadderResultFragment.newInstance(
                        0,
                        nextDetail.linkUrl,
                        Gson().toJson(
                            nextDetail
                        )
                    ), anim = true
                )
            }
        }
    }

    private fun handleLoadState(state: Int?) {
        // Codes: -1 error, 1 loading, 2 empty, 0 content; null or any other value leaves the view
        // unchanged.
        when (state) {
            -1 -> showError()
            1 -> showLoading()
            2 -> showEmpty()
            0 -> showContent()
        }
    }

    private fun handleOverview(view: QuestionOverView) {
        AnalysisApi.bindOwnerParams(
            this,
            "trainingName", view.title,
            "levelName", level.toString(),
            "grade", grade.toString()
        )
        // Navigation is refreshed right after, because button visibility and the counter depend on
        // data.size.
        pagerAdapter.updateAll(view.questions)
        updateNavigation()
        if (!view.questions.isNullOrEmpty()) {
            // The counter hides when there is a single question; for a null or empty list its
            // visibility is left as it was.
            bind.tvCounter.visibility = if (view.questions?.size!! <= 1) View.GONE
            else View.VISIBLE
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateNavigation() {

        // Example with 3 questions: position 0 shows next only, 1 shows previous and next, 2 shows
        // previous and finish, and the counter reads "3/3". With no data, size - 1 is -1, so only
        // the counter shows, reading "1/0".
        bind.flPrev.visibility = if (currentPosition > 0) View.VISIBLE else View.GONE
        bind.flNext.visibility =
            if (currentPosition < pagerAdapter.data.size - 1) View.VISIBLE else View.GONE
        bind.flFinish.visibility =
            if (currentPosition == pagerAdapter.data.size - 1) View.VISIBLE else View.GONE
        bind.tvCounter.text = "${currentPosition + 1}/${pagerAdapter.data.size}"
    }

    /**
     * A true loading flag submits all answers again; false or null is ignored.
     */
    private fun onReloadRequested(b: Boolean?) {
        if (b == true) {
            bookViewModel.questionSubmitAnswer(pagerAdapter.data)
        }

    }

    /**
     * A true error flag opens ResultDialogFragment with tryAgainKey, and its answer comes back
     * through onTryAgainResult.
     */
    private fun onTryAgainRequested(b: Boolean?) {
        if (b == true) {
            showFragment(ResultDialogFragment.newInstance(tryAgainKey), true)
        }

    }

    private fun onNextClick(v: View) {
        // An unanswered question blocks moving on and also skips the tracking call; on the last
        // page an answered click moves nothing but is still tracked.
        if (pagerAdapter.data[currentPosition].userAnswer == null) {
            AHToastUtils.showPlainToast("完成作答后才能跳转下一题")
            return
        } else {
            if (currentPosition < pagerAdapter.data.size - 1) {
                bind.rvQuestions.setCurrentItem(currentPosition + 1)
            }
        }
        AnalysisApi.clickModItem(this, "", "nextOne")
    }

    private fun onPreviousClick(v: View) {
        // Going back needs no answer, and the click is tracked even at position 0.
        if (currentPosition > 0) {
            bind.rvQuestions.setCurrentItem(currentPosition - 1)
        }
        AnalysisApi.clickModItem(this, "", "previousOne")
    }

    /**
     * Passing true enables it from creation, so it takes every Back press while this fragment's
     * lifecycle keeps it registered.
     */
    private inner class BackPressCallback : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() { // Handle the back button event
            showFragment(WsLadderFragment(), true)
        }

    }
    override fun onResume() {
        super.onResume()
        // The tracking page name depends on examType; types not listed bind no tracking.
        when (examType) {

            QuestionModuleType.MODULE_QUESTION_BOOK_EXAM.type -> AnalysisApi.bindOwnerTracking(
                this,
                "trainingTestPage",
                "grade", grade.toString()
            )

            QuestionModuleType.MODULE_QUESTION_BOOK_WRONG_EXAM.type,
            QuestionModuleType.MODULE_QUESTION_BOOK_QUESTION_WRONG_EXAM.type -> AnalysisApi.bindOwnerTracking(
                this,
                "wrongQuestionTest", "grade", grade.toString()
            )

            QuestionModuleType.MODULE_QUESTION_BOOK_FAVOR_EXAM.type,
            QuestionModuleType.MODULE_QUESTION_BOOK_QUESTION_FAVOR_EXAM.type -> AnalysisApi.bindOwnerTracking(
                this,
                "questionCollectionTest", "grade", grade.toString()
            )
        }
    }

    companion object {

        private const val GRADE = "grade"

        private const val TAG1 = "tag1Id"

        private const val TAG2 = "tag2Id"

        private const val QUESTION_ID = "questionId"

        private const val LEVEL = "level"

        private const val EXAM_TYPE = "examType"

        /**
         * Public, unlike the argument keys, and shared by the dialog launch and the result
         * listener.
         */
        const val tryAgainKey = "WS_QUESTION_BOOK_TRY_AGAIN"

        /**
         * Only grade and the tag ids are required; level and questionId default to 0, and examType
         * defaults to the book exam type, the only type that takes the star reward path.
         */
        fun newInstance(
            grade: Int,
            tag1Id: Long,
            tag2Id: Long,
            level: Int = 0,
            questionId: Long = 0,
            examType: Int = QuestionModuleType.MODULE_QUESTION_BOOK_EXAM.type
        ): QuestionBookTestFragment {
            return QuestionBookTestFragment().apply {
                arguments = Bundle().apply {
                    putInt(GRADE, grade)
                    putLong(TAG1, tag1Id)
                    putLong(TAG2, tag2Id)
                    putInt(LEVEL, level)
                    putLong(QUESTION_ID, questionId)
                    putInt(EXAM_TYPE, examType)
                }
            }
        }
    }
}
