/*
 * Runs a multi-question point test as a horizontal list with one page per question, then shows the
 * result. In the ladder flow, loadData asks the activity-scoped LearningProcessViewModel for point
 * test info, and its pointStatusLive emission triggers requestPointQuestions. In the English flow,
 * loadData requests the questions directly. In both flows questionOverviewLive then builds the
 * adapter, and questionResultLive, which follows submitAnswer, swaps in the result fragment and
 * shows a star or exam-result overlay. currentPosition is a 1-based index shared by the scroll
 * listener, the previous/next/submit handlers and updateNavigation. The layout manager's
 * horizontalScrollable flag is turned on before button-driven scrolls and off once scrolling
 * settles.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LadderMultiPointTestBinding
import app.certificate.PointTestInfo
import app.timeline7.ActionBean
import app.learning.PointExamInfo
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.FlexibleLinearLayoutManager
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionPickType
import com.brimemex.dls.marble.moudle.dorbeLor.bean.ui.KnowledgeLadderExamStatusEnum
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.english.LadderEnglishProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.google.gson.Gson
import teen.fragment.BaseTeenFragment
import dorbelor.MedalQuestionsAdapter

class PointTestManyQuestionFragment : BaseTeenFragment<LadderMultiPointTestBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(pointId: String, enPoint: Boolean = false): PointTestManyQuestionFragment {
            val fragment = PointTestManyQuestionFragment()
            val bundle = Bundle()
            bundle.putString("pointId", pointId)
            bundle.putBoolean("enPoint", enPoint)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in loadData from the arguments; the request methods, advanceProgress and onResume
     * all read it, so it must be set before any of them run.
     */
    private lateinit var pointId: String
    /**
     * Latest overview from questionOverviewLive: its question count bounds navigation, and its id
     * is the module id passed to submitAnswer and to the result fragment.
     */
    private var overView: QuestionOverView? = null
    private var adapter: MedalQuestionsAdapter? = null
    private var layoutManager: FlexibleLinearLayoutManager? = null
    /**
     * Activity-scoped, so loading state, questions and results are shared with the host activity;
     * testViewModel below is fragment-scoped and only handed to the adapter.
     */
    private val pointViewModel by activityViewModels<LearningProcessViewModel>()
    private val testViewModel by viewModels<DorbeLorViewModel>()
    /**
     * 1-based, while adapter indexes are currentPosition - 1; on the third of five questions it is
     * 3, the adapter item is 2 and the progress text reads "3/5".
     */
    private var currentPosition = 1
    /**
     * Read from the "enPoint" argument, false when absent; selects the English or ladder branch in
     * loadData, advanceProgress, the tracking page type and the submit label.
     */
    private val enPoint: Boolean by typedPropertyKeyWithValue("enPoint", false)

    /**
     * Used both as the ActionBean action and as the key for the host activity's tag location and
     * size lookups.
     */
    private val routeName: String
        get() {
            return YoungLadderProcessRoute.VLadderEnum.TEST.toString()
        }

    /**
     * Acts only when the host is one of the two process activities, whose tag location and size
     * position the overlay. A null starNum shows nothing; a positive one shows ObtainStarFragment
     * without advancing progress; zero or less shows PointExamResultFragment and then
     * advanceProgress. Because onResultLoaded sets starNum to star ?: 0, a missing star count
     * takes the result-page path.
     */
    fun showResultDialog(actionBean: ActionBean) {
        if (requireActivity() is LadderLearningProcessActivity) {
            //获取挑战点坐标
            val location =
                (requireActivity() as LadderLearningProcessActivity).getTagLocation(routeName)
            val size = (requireActivity() as LadderLearningProcessActivity).getTagSize(routeName)
            //星星数量变化
            val starNum = actionBean.starNum
            if (starNum != null) {
                if (starNum > 0) {
                    val item =
                        ObtainStarFragment.create(
                            starNum = starNum,
                            locationX = location.first,
                            locationY = location.second,
                            width = size.first,
                            height = size.second,
                            dialog = false,
                            actionBean = Gson().toJson(actionBean)
                        )
                    showFragment(item, true)
                } else {
                    if (actionBean.pointExamStatus == null || actionBean.pointExamStatus != KnowledgeLadderExamStatusEnum.NOT_PASSED.code) {
                        // sortNo falls back to 0 when absent; the whole ActionBean is passed along
                        // as Gson JSON.
                        val item =
                            PointExamResultFragment.newInstance(
                                actionBean.sortNo ?: 0,
                                pointViewModel.ladderId,
                                actionBean.linkUrl, Gson().toJson(actionBean)
                            )
                        showFragment(item, true)
                        advanceProgress()
                    } else {
                        val item =
                            PointExamResultFragment.newInstance(
                                actionBean.sortNo ?: 0,
                                pointViewModel.ladderId,
                                actionBean.linkUrl, Gson().toJson(actionBean)
                            )
                        showFragment(item, true)
                        advanceProgress()
                    }
                }
            }
        }
        // A separate check rather than an else, so each activity type uses its own lookup methods;
        // the branching on starNum and exam status matches the block above.
        if (requireActivity() is LadderEnglishProcessActivity) {
            //获取挑战点坐标
            val location =
                (requireActivity() as LadderEnglishProcessActivity).getTagLocation(routeName)
            val size = (requireActivity() as LadderEnglishProcessActivity).getTagSize(routeName)
            //星星数量变化
            val starNum = actionBean.starNum
            if (starNum != null) {
                if (starNum > 0) {
                    val item =
                        ObtainStarFragment.create(
                            starNum = starNum,
                            locationX = location.first,
                            locationY = location.second,
                            width = size.first,
                            height = size.second,
                            dialog = false,
                            actionBean = Gson().toJson(actionBean)
                        )
                    showFragment(item, true)
                } else {
                    if (actionBean.pointExamStatus == null || actionBean.pointExamStatus != KnowledgeLadderExamStatusEnum.NOT_PASSED.code) {
                        val item =
                            PointExamResultFragment.newInstance(
                                actionBean.sortNo ?: 0,
                                pointViewModel.ladderId,
                                actionBean.linkUrl, Gson().toJson(actionBean)
                            )
                        showFragment(item, true)
                        advanceProgress()
                    } else {
                        val item =
                            PointExamResultFragment.newInstance(
                                actionBean.sortNo ?: 0,
                                pointViewModel.ladderId,
                                actionBean.linkUrl, Gson().toJson(actionBean)
                            )
                        showFragment(item, true)
                        advanceProgress()
                    }
                }
            }
        }
    }


    /**
     * English points refresh only this point's status, looked up by the numeric pointId; ladder
     * points instead notify that the level status changed.
     */
    fun advanceProgress() {
        if (enPoint) {
            pointViewModel.refreshEnglishProcessPointStatus(pointId.toLong())
        } else {
            pointViewModel.notifyLevelStatusChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // 监听页面状态
        pointViewModel.pageStatusLiveData.observe(this) { pageStatus ->
            onPageStatusChanged(pageStatus)
        }

        // 初始化水平题列表：使用平滑滚动管理
        layoutManager = FlexibleLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
        bind.questionList.layoutManager = layoutManager
        bind.questionList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Runs only once scrolling settles: the last visible item decides the page, so
                    // if item index 2 is last visible, currentPosition becomes 3. The flag is
                    // reset here after every settle, and the buttons set it to true again before
                    // scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = bind.questionList.layoutManager as LinearLayoutManager
                        val lastPosition = layoutManager.findLastVisibleItemPosition()
                        currentPosition = lastPosition + 1
                        updateNavigation()
                        //手动滑动，禁止回弹
                        this@PointTestManyQuestionFragment.layoutManager?.horizontalScrollable = false
                    }
                }
            }
        )
        // 底部按钮初始化
        bind.previousButton.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click
            ) { onPreviousClick(it) }
        )
        bind.nextButton.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click
            ) { onNextClick(it) }
        )
        bind.submitButton.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click
            ) { onSubmitClick(it) }
        )
        // The English flow relabels the submit button; the ladder flow keeps the layout's text.
        if (enPoint) {
            bind.submitButton.text = "Submit"
        }
        // Registered after the list and buttons are set up, since the observers set the adapter
        // and update the navigation views.
        observeViewModel()
    }

    /**
     * pointId must be assigned before either request, because both requests read it.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        if (arguments != null) {
            pointId = arguments?.getString("pointId") ?: ""
        }
        if (enPoint) {
            requestEnglishQuestions()
        } else {
            pointViewModel.getPointTestInfo(pointId.toLong())
        }
    }

    /**
     * Runs on every resume, so the host view is shown and page tracking is bound with the
     * knowledge point id each time the fragment returns.
     */
    override fun onResume() {
        super.onResume()
        if (requireActivity() is LadderLearningProcessActivity) {
            (requireActivity() as LadderLearningProcessActivity).showTipView()
        }
        if (requireActivity() is LadderEnglishProcessActivity) {
            (requireActivity() as LadderEnglishProcessActivity).showLoading10()
        }
        // 页面曝光埋点：知识点id
        val pageType = if (enPoint) "englishCornerQuizPage" else "teenagerTestPage"
        AnalysisApi.bindOwnerTracking(
            this,
            pageType,
            "knowledgepointID",
            pointId
        )
    }


    /**
     * Parameters are ladderId then pointId with random picking; the result arrives through
     * questionOverviewLive, just as in the ladder path.
     */
    fun requestEnglishQuestions() {
        pointViewModel.getQuestions(
            QuestionModuleType.MODULE_EN_POINT_EXAM.type,
            arrayListOf<String>().apply {
                add(pointViewModel.ladderId.toString())
                add(pointId)
            },
            QuestionPickType.PICK_RANDOM.type
        )
    }


    /**
     * Checks only the question at currentPosition - 1. updateNavigation shows this button only on
     * the last position, so that is the last question. Without an overview nothing is submitted,
     * but the click is still tracked.
     */
    private fun onSubmitClick(view: View) {
        //finishTest	点击完成全部测验
        AnalysisApi.clickModItem(this, "", "finishTest")
        //没有作答不让交卷
        val question = adapter?.data?.get(currentPosition - 1)
        if (question?.userAnswer == null) {
            AHToastUtils.showPlainToast("完成作答后才能提交")
            return
        }
        overView?.let {
            val questionModuleId = it.id
            pointViewModel.submitAnswer(questionModuleId, adapter?.data)
        }
        // finishTest：题目id
        AnalysisApi.trackItem("", "finishTest", "questionID", overView?.id.toString())
    }

    /**
     * Does nothing on the first question; otherwise it enables scrolling first so the layout
     * manager accepts the programmatic smooth scroll.
     */
    private fun onPreviousClick(view: View) {
        //previousOne	点击上一题
        AnalysisApi.clickModItem(this, "", "previousOne")
        //允许自动滑动
        layoutManager?.horizontalScrollable = true
        if (currentPosition > 1) {
            currentPosition--
            bind.questionList.smoothScrollToPosition(currentPosition - 1)
            updateNavigation()
        }
    }

    /**
     * Moving on requires an answer on the current page, and the position stops at the question
     * count: with five questions, a click on position 5 changes nothing.
     */
    private fun onNextClick(view: View) {
        //nextOne	点击下一题
        AnalysisApi.clickModItem(this, "", "nextOne")
        //没有作答不让跳转下一题
        val question = adapter?.data?.get(currentPosition - 1)
        if (question?.userAnswer == null) {
            AHToastUtils.showPlainToast("完成作答后才能跳转下一题")
            return
        }
        //允许自动滑动
        layoutManager?.horizontalScrollable = true
        if (currentPosition < (overView?.questions?.size ?: 0)) {
            currentPosition++
            //跳转下一页
            bind.questionList.smoothScrollToPosition(currentPosition - 1)
            updateNavigation()
        }
    }

    /**
     * Observers use this fragment as lifecycle owner, so emissions stop while it is not active.
     */
    private fun observeViewModel() {
        // 监听课程状态变化：拉取题
        pointViewModel.pointStatusLive.observe(this) {
            requestPointQuestions(it)
        }
        // 观察试题概览
        pointViewModel.questionOverviewLive.observe(this) {
            onQuestionsLoaded(it)
        }
        // 观察提交结果
        pointViewModel.questionResultLive.observe(this) {
            onResultLoaded(it)
        }
    }

    /**
     * Parameter order is ladderId, stageNo, sectionNo, levelNo, pointId; a null point or field
     * becomes the string "null" through toString on a nullable value.
     */
    private fun requestPointQuestions(it: PointTestInfo) {
        pointViewModel.getQuestions(
            QuestionModuleType.MODULE_TEEN_LADDER_HEAVEN_POINT_MANY_EXAM.type,
            arrayListOf<String>().apply {
                add(it.point?.ladderId.toString())
                add(it.point?.stageNo.toString())
                add(it.point?.sectionNo.toString())
                add(it.point?.levelNo.toString())
                add(it.point?.pointId.toString())
            },
            QuestionPickType.PICK_RANDOM.type
        )
    }

    /**
     * pickIds are joined with "-", so [12, 40] becomes "12-40". Navigation is refreshed before the
     * adapter exists, and every emission replaces the adapter without resetting currentPosition.
     */
    private fun onQuestionsLoaded(it: QuestionOverView) {
        // pickID：挑题的id
        AnalysisApi.bindOwnerParams(this, "pickID", it.pickIds?.joinToString("-").toString())
        overView = it
        updateNavigation()
        adapter = MedalQuestionsAdapter(
            this,
            R.layout.fragment_teen_ladder_test,
            it.questions,
            testViewModel
        )
        bind.questionList.adapter = adapter
    }

    /**
     * Replaces this fragment with the result fragment, then builds the ActionBean for the overlay;
     * isPass counts as passed only when it is true, so null maps to NOT_PASSED.
     */
    private fun onResultLoaded(it: QuestionResultInfo) {
        // 显示结果页
        overView?.let {
            val questionModuleId = it.id
            replaceFragment(
                DorbeLorQuestionResultFragment.newInstance(
                    questionModuleId,
                    pointId,
                    enPoint = enPoint
                ), false
            )
        }
        //知识点测试结果弹窗
        val actionBean: ActionBean = ActionBean()
        actionBean.starNum = it.star ?: 0
        actionBean.action = routeName
        actionBean.linkUrl = it.redirectUrl
        actionBean.pointExamStatus = if (it.isPass == true) KnowledgeLadderExamStatusEnum.PASSED.code
            else KnowledgeLadderExamStatusEnum.NOT_PASSED.code
        val exInfo = PointExamInfo()
        exInfo.text1 = it.testResult
        exInfo.text2 = it.testNotice
        exInfo.text3 = it.testLegend
        actionBean.pointExam = exInfo
        showResultDialog(actionBean)
    }

    /**
     * 更新进度文字及“上一题/下一题/提交”的可见性
     */
    @SuppressLint("SetTextI18n")
    private fun updateNavigation() {
        // The progress text is shown only when there is more than one question; it is hidden for
        // an empty, missing or single-question list.
        if (overView?.questions.isNullOrEmpty()){
            bind.progressText.visibility = View.GONE
        }else {
            if (overView?.questions!!.size > 1) {
                bind.progressText.visibility = View.VISIBLE
            } else {
                bind.progressText.visibility = View.GONE
            }
        }
        bind.progressText.text = "$currentPosition/${overView?.questions?.size}"
        // The -1 fallback keeps submit hidden when there is no question list, because
        // currentPosition is at least 1. With a single question, submit shows at once and next is
        // hidden.
        if (currentPosition == (overView?.questions?.size ?: -1)) {
            //替换为提交按钮
            bind.submitButton.visibility = View.VISIBLE
            bind.nextButton.visibility = View.GONE
        } else {
            //替换为下一题
            bind.submitButton.visibility = View.GONE
            bind.nextButton.visibility = View.VISIBLE
        }

        // 第一题时隐藏上一题按钮容器
        bind.previousContainer.visibility =
            if (currentPosition == 1) View.GONE else View.VISIBLE
    }

    /**
     * Values 0, 1, 2 and -1 map to content, loading, empty and error; any other value, including
     * null, leaves the current view unchanged.
     */
    private fun onPageStatusChanged(pageStatus: Int?) {
        when (pageStatus) {
            0 -> showContent()
            2 -> showEmpty()
            1 -> showLoading()
            -1 -> showError()
        }
    }

}
