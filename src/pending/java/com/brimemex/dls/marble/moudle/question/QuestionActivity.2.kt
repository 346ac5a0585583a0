/*
 * Runs a paged question session: binding registers click handlers and view-model observers, and
 * each non-null overview fills a new pager adapter and jumps to the first unanswered question. The
 * overview load reads the logged-in user's cached answers on the IO dispatcher, then switches to
 * Main to build the adapter and the per-position favorite and id arrays. Later page-index events
 * update the "n/total" counter and the collect icon, and delayed-answer results either load the
 * next section or end the screen. Collect taps, tip dismissals, delayed saves and the next-page
 * step all go through posted runnables, and onDestroy removes most of them.
 */
package com.brimemex.dls.marble.moudle.question

import app.core.UserSession
import app.question.adapter.QuestionAdapter
import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.util.SparseLongArray
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.brimemex.dls.marble.common.extensions.SimpleAnimatorListener
import com.brimemex.dls.marble.common.extensions.openUrl
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewEnterModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPatternEntity
import com.brimemex.dls.marble.moudle.question.entity.convertQuestionListWithAnswers
import com.brimemex.dls.marble.moudle.studyplan.trackModCloseWithDefaults
import app.binding.QuestionBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logger.Logger2

/**
 * 题目答题
 */
class QuestionActivity : BaseActivity<QuestionBinding, QuestionViewModel>() {

    /**
     * These getters read through to the view model on every access, so they return its current
     * values; enterParam and enterParamPattern are handed to each new QuestionAdapter.
     */
    val enterParam: QuestionViewEnterModel?
        get() = mViewModel.enterParam

    val enterParamPattern: QuestionViewPatternEntity?
        get() = mViewModel.patternEntity

    /**
     * Used as the moduleType entry of the result-board click event.
     */
    val anisModuleType: String
        get() = mViewModel.moduleType.toString()

    /**
     * Null until the first overview arrives, which is why every use goes through a safe call; each
     * new overview replaces it.
     */
    var questionVpAdapter: QuestionAdapter? = null
    /**
     * Set from the overview's totalNum and used as the denominator of the "n/total" counter,
     * separate from the loaded list size used for index checks.
     */
    var totalSize: Int = 0

    override fun onBindingCreated(binding: QuestionBinding) {
        super.onBindingCreated(binding)
        trackModOpenWithDefaults()
        binding.topbarQuestion.setLeftImg(R.drawable.icon_topbar_off) {
            quitQuestion(TrackOptions().openQuitEvent(QUIT_TYPE_TOPBAR))
        }
        QuestionCollectDialog.attach(binding.llQuestionCollect)
        // Collect toggle: flips the selected state, records it for the current index, then
        // debounces the request. Any pending request is removed and a new one is posted 2000 ms
        // later. Tapping on and then off within a second therefore sends only
        // collectQuestion(false).
        binding.topbarQuestion.setRightImg(R.drawable.selector_collect) {
            hasStartTiming = true
            val value = !binding.topbarQuestion.rightIvSelect
            trackModClickWithDefaults("collectbtn", ResultParam("${mViewModel.userLevel}", mViewModel.recordNumber.toString()))
            binding.topbarQuestion.rightIvSelect = value
            // sortPosition 本参数传的是当前在题库中的相对位置
            mViewModel.sparseCollectArray.put(viewModel.selectItemIndex, value)
            // Also drops any queued tip runnable so a tip from an earlier request does not fire
            // after this toggle.
            reCollectRunnable.let {
                handler.removeCallbacks(it)
                handler.removeCallbacks(collectSuccessTipRunnable)
                handler.removeCallbacks(collectFailedTipRunnable)
            }
            reCollectRunnable = Runnable {
                collectQuestion(value)
            }.also {
                handler.postDelayed(it, 2000L)
            }
        }

        viewModel.nextPageLiveData.observe(this) {
            // The 300 ms wait runs in lifecycleScope, so it is cancelled with the activity instead
            // of calling next() afterwards.
            lifecycleScope.launch {
                delay(300L)
                next()
            }
        }

        // Null overviews are ignored, including the null set when a delayed answer fetch fails.
        viewModel.questionOverView.observe(this) { overview ->
            overview?.let {
                // Copied first so tracking info built later in this flow already carries this
                // overview's metadata.
                assignQuestionMeta(it)
                // The answer database is read off the main thread. UI work returns to Main below.
                lifecycleScope.launch(Dispatchers.IO) {
                    // 按当前登录用户读取本地缓存的作答记录
                    val dao = if (UserSession.getInstance() != null) {
                        runCatching {
                            if (UserSession.getInstance().isLoggedIn()) {
                                UserSession.getInstance().getUserInfo()?.userId
                            } else {
                                null
                            }
                        }.getOrNull()?.let { userId ->
                            QuestionAnsweredDatabase.getInstance(userId)?.questionAnsweredDao()
                        }
                    } else {
                        null
                    }
                    val answers = dao?.getAnswersById(it.id)
                    // A null conversion result becomes an empty list, so the adapter is still
                    // built and the selection logic still runs.
                    val questions = convertQuestionListWithAnswers(it, answers) ?: ArrayList()
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The previous adapter, if any, receives the new list before a fresh
                        // adapter replaces it on the pager.
                        questionVpAdapter?.setQuestions(questions)
                        binding.vpQuestion.apply {
                            questionVpAdapter = QuestionAdapter(
                                questions, this@QuestionActivity, enterParam, anlsAction,
                                markReadAction, enterParamPattern, optionClickAction
                            )
                            adapter = questionVpAdapter
                            orientation = ViewPager2.ORIENTATION_HORIZONTAL
                            // Swiping is disabled so pages change only through code;
                            // moveNextWithFailPosition can turn it back on.
                            isUserInputEnabled = false
                        }
                        totalSize = it.totalNum
                        binding.topbarQuestion.setRightText("1/$totalSize")
                        viewModel.setQuestionResultForTimeout(it)
                        // Favorite flags are keyed by position in the overview's questions; a null
                        // entry counts as not favorite, and a missing list gives an empty array.
                        viewModel.sparseCollectArray = it.questions?.let { list ->
                            SparseBooleanArray().apply {
                                list.mapIndexed { index, question ->
                                    put(index, question?.isFavorite ?: false)
                                }
                            }
                        } ?: SparseBooleanArray()
                        // Question ids use the same positions, with -1 for a null entry.
                        viewModel.sparseQuestionIdArray = it.questions?.let { list ->
                            SparseLongArray().apply {
                                list.forEachIndexed { index, question ->
                                    put(index, question?.questionId ?: -1L)
                                }
                            }
                        } ?: SparseLongArray()
                        Logger2.debug(viewModel.sparseCollectArray.get(0), "Question-Collected===")
                        // SparseBooleanArray.get returns false for a missing key, so an empty list
                        // shows the uncollected icon.
                        updateCollectStatus(viewModel.sparseCollectArray.get(0))
                        autoSaveAnswers()

                        // 定位到第一道未作答的题目，全部作答过则停在最后一题
                        var unansweredIndex: Int? = null
                        run loop@{
                            questions.forEachIndexed { index, question ->
                                val detail = question?.question ?: return@forEachIndexed
                                if (detail.options?.firstOrNull { option -> option.isSelected } == null) {
                                    unansweredIndex = index
                                    return@loop
                                }
                            }
                        }
                        // When every question is answered the last index is used. Five answered
                        // questions give 4, and an empty list gives -1.
                        val selectIndex = unansweredIndex ?: (questions.toList().size - 1)
                        viewModel.selectItemIndex = selectIndex
                        viewModel.setPendingRestPage(selectIndex, totalSize)
                        viewModel.showFirstPage(selectIndex)
                    }
                }
            }
        }

        // The store result is a list of flags; one false shows the failure tip. Both tip runnables
        // are removed before one is posted 3000 ms later, so only one is ever pending.
        mViewModel.storeLiveData.toSafeObserver2(this) { storeResult ->
            storeResult?.let {
                if (storeResult.any { !it } ) {
                    binding.llQuestionCollect.displayTips(failed = true)
                    handler.removeCallbacks(collectFailedTipRunnable)
                    handler.removeCallbacks(collectSuccessTipRunnable)
                    handler.postDelayed(collectFailedTipRunnable, 3000L)
                } else {
                    binding.llQuestionCollect.displayTips(success = true)
                    handler.removeCallbacks(collectSuccessTipRunnable)
                    handler.removeCallbacks(collectFailedTipRunnable)
                    handler.postDelayed(collectSuccessTipRunnable, 3000L)
                }
            }
        }

        // Shows the result board and hides the answer-status panel behind it.
        mViewModel.questionResultLiveData.toSafeObserver2(this) { result ->
            result?.let {
                QuestionResultBoardDialog.getInstance(
                    result, this@QuestionActivity,
                    dialogClickAction = it.convertSectionExamDialog(result)
                ).show(supportFragmentManager)
                binding.llQuestionQuestionStage.visibility = View.GONE
            }
        }

        // Any non-null emission switches the loading view to its loading state; retry calls the
        // fetch again.
        mViewModel.fetchQuestionData().observe(this, Observer {
            it?.run {
                binding.loadingView.setLoading()
            }
        })
        binding.loadingView.setRetry {
            mViewModel.fetchQuestionData()
        }

        // Stores the returned favorite flag on the entry at the currently selected index.
        mViewModel.favoriteLiveData.toSafeObserver2(this) {
            viewModel.questionIds[mViewModel.selectItemIndex].isFavorite = it
        }

        // Only a true value shows the peak overlay. Tapping it hides the overlay and moves on from
        // the adapter's current questions.
        mViewModel.floodLiveData.toSafeObserver2(this) { flood ->
            if (flood) {
                binding.llFlowPeakDialog.visibility = View.VISIBLE
                binding.llFlowPeakDialog.setOnClickListener {
                    binding.llFlowPeakDialog.visibility = View.GONE
                    questionVpAdapter?.fetchCurrentQuestions()?.run {
                        moveNext(this)
                    }
                }
            }
        }

        // Page-change events outside the loaded question list are dropped before any state
        // changes.
        mViewModel.questionIndexLiveData.toSafeObserver2(this) {
            // 当翻页后，更新UI状态和选项索引
            val questionSize = mViewModel.questionIds.size
            if (!mViewModel.isValidIndex(it, questionIds = questionSize)) {
                return@toSafeObserver2
            }
            mViewModel.selectItemIndex = it
            // Index 3 shows "4/total".
            binding.topbarQuestion.setRightText("${mViewModel.selectItemIndex + 1}/$totalSize")

            mViewModel.sparseCollectArray.get(mViewModel.selectItemIndex)?.let { value ->
                updateCollectStatus(value)
            }
            mViewModel.setPendingRestPage(it, questionSize)
            mViewModel.showFirstPage(it)
        }

        // A non-empty result loads the next section without an answer map and resets the rest-page
        // countdown. Otherwise the failure count rises, any error is shown on the result board,
        // the overview is cleared, and the countdown is reset. In rebuild mode the screen then
        // finishes, and a null result in rebuild mode also finishes it. The callback always
        // returns null.
        mViewModel.delayedAnswerLiveData.toSafeObserver2(this, Function { fetchResult, _ ->
            fetchResult?.run {
                if (!this.result.isNullOrEmpty()) {
                    mViewModel.loadQuestionOverview(overView = this.result, withAnswerMap = false)
                    // 切换新section,重置倒计时
                    mViewModel.resetRestPageState(0, mViewModel.isActiveRebuild)
                    return@Function null
                }
                // 下一组题请求失败，记录失败次数
                mViewModel.incDelayFail()
                this.error?.run {
                    mViewModel.questionResultLiveData.value = this
                }
                mViewModel.questionOverView.value = null
                // 切换新section,重置倒计时
                mViewModel.resetRestPageState(0, mViewModel.isActiveRebuild)
                if (mViewModel.isActiveRebuild) {
                    finish()
                    return@Function null
                }
            }
            if (fetchResult == null && mViewModel.isActiveRebuild) {
                // 结束了，fetch返回null,直接结束
                finish()
            }
            null
        })

        setOnScrollListener()
    }

    /**
     * Builds the result-board click action. A pass reports "continuelearning", while a fail or
     * unknown pass reports "gotit" with testState from star or "0". The action then closes
     * tracking, finishes, and opens the first button's link if one exists.
     */
    private fun QuestionResultInfo.convertSectionExamDialog(response: QuestionResultInfo): () -> Unit = {
        val tag = if (response.isPass ?: false) "continuelearning" else "gotit"
        anlsClick(tag, null, "paratestresultboard") {
            it["testState"] = response.star?.toString() ?: "0"
            it["moduleType"] = anisModuleType
        }
        trackModCloseWithDefaults("paratestresultboard")
        finish()
        buttons?.firstOrNull()?.linkUrl?.openUrl()
    }

    /**
     * Swaps both the icon and its tap handler to match the state. In the collected state a tap
     * always uncollects: the flag is cleared and a 2000 ms delayed request is posted. That request
     * uses the index captured at tap time, so paging inside the delay still targets the tapped
     * question.
     */
    fun updateCollectStatus(isCollect: Boolean) {
        if (isCollect) {
            binding.topbarQuestion.setRightImg(R.drawable.icon_fcol_ac) {
                binding.topbarQuestion.rightIvSelect = false
                // sortPosition 本参数传的是当前在题库中的相对位置
                mViewModel.sparseCollectArray.put(mViewModel.selectItemIndex, false)
                reCollectRunnable.let {
                    handler.removeCallbacks(it)
                    handler.removeCallbacks(collectSuccessTipRunnable)
                    handler.removeCallbacks(collectFailedTipRunnable)
                }
                val collectIndex = mViewModel.selectItemIndex
                reCollectRunnable = Runnable {
                    mViewModel.collectQuestion(collectIndex,
                        mViewModel.recordNumber, false)
                }.also {
                    handler.postDelayed(it, 2000L)
                }
            }
            // Set after installing the handler so the collected icon shows as selected.
            binding.topbarQuestion.rightIvSelect = true

        } else {
            // In the uncollected state a tap toggles the flag and debounces the request exactly as
            // the handler registered in onBindingCreated does.
            binding.topbarQuestion.setRightImg(R.drawable.icon_fcol_un, false) {
                hasStartTiming = true
                val value = !binding.topbarQuestion.rightIvSelect
                trackModClickWithDefaults("collectbtn", ResultParam("${viewModel.userLevel}", mViewModel.recordNumber.toString()))
                binding.topbarQuestion.rightIvSelect = value
                // sortPosition 本参数传的是当前在题库中的相对位置
                mViewModel.sparseCollectArray.put(mViewModel.selectItemIndex, value)
                reCollectRunnable.let {
                    handler.removeCallbacks(it)
                    handler.removeCallbacks(collectSuccessTipRunnable)
                    handler.removeCallbacks(collectFailedTipRunnable)
                }
                reCollectRunnable = Runnable {
                    collectQuestion(value)
                }.also {
                    handler.postDelayed(it, 2000L)
                }
            }
        }
    }

    /**
     * Slides the status panel from its place down by 184.px2dp, linearly by default or
     * accelerating, over 300 ms unless told otherwise.
     */
    private fun getChangeQuestionStatusTranslateAnimator(
        interpolatorIsLinear: Boolean = true,
        duration: Long = 300L,
    ) = ObjectAnimator.ofFloat(binding.llQuestionQuestionStage, "translationY", 0f, 184.px2dp.toFloat()).apply {
        this.interpolator = if (interpolatorIsLinear)
            LinearInterpolator()
        else
            AccelerateInterpolator()
        this.duration = duration
    }

    /**
     * The display branch fades the panel in, making it visible when the fade starts. When the fade
     * ends, a wrong answer starts a timer that later hides the panel. A correct answer slides it
     * down after 100 ms and clears answerIsCorrect for the next question.
     */
    private fun getChangeQuestionStatusAnimator(statusIsDisplay: Boolean = true) = if (statusIsDisplay) {
        val cancelTranslateAnimator = getChangeQuestionStatusTranslateAnimator(interpolatorIsLinear = false)
        ObjectAnimator.ofFloat(binding.llQuestionQuestionStage, "alpha", 0f, 1f).apply {
            this.duration = CHANGE_QUESTION_STATUS_DISPLAY_ANIMATOR_DURATION
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    binding.llQuestionQuestionStage.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!answerIsCorrect) {
                        createTimer(QUESTION_RESULT_HIDDEN_DELAY_DURATION)
                    } else {
                        handler.postDelayed(cancelTranslateAnimator::start, 100L)
                        answerIsCorrect = false
                    }
                }
            })
        }
    } else {
        // The hide branch slides the panel down with acceleration, overriding the default linear
        // interpolator, and sets it GONE when the slide ends.
        getChangeQuestionStatusTranslateAnimator(duration = CHANGE_QUESTION_STATUS_HIDDEN_ANIMATOR_DURATION).apply {
            this.interpolator = AccelerateInterpolator()
            with(binding.llQuestionQuestionStage) {
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@with!!.visibility = View.GONE
                    }
                })
            }
        }
    }

    /**
     * Holds the hide-timer subscription so a newer timer or a rebind can cancel it.
     */
    private var disposable: Disposable? = null

    private fun createTimer(delay: Long) {
        // Disposing the previous timer first means only the latest wrong answer schedules a hide.
        disposable?.dispose()
        Observable.timer(delay, TimeUnit.MILLISECONDS).subscribeWithDisposable {
            disposable = it
            getChangeQuestionStatusAnimator(false).start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Either restarts study timing from scratch or resumes it, as the view model flags; both
        // paths then call startSetter.
        if (mViewModel.shouldResetStudyAnalysisParam) {
            // 重新计时
            mViewModel.restartStudyAnalysisParam()
        } else{
            mViewModel.resumeStudyAnalysisParam()
        }
        mViewModel.startSetter()
    }

    override fun onPause() {
        super.onPause()
        // startSetter runs before timing is stopped on pause.
        mViewModel.startSetter()
        mViewModel.stopStudyAnalysisParam()
    }

    /**
     * Scrolls to failPosition while the selected index is below the adapter's item count (0
     * without an adapter); otherwise it re-enables swiping. In both cases a queued delayed next
     * step is cancelled.
     */
    private fun moveNextWithFailPosition(failPosition: Int) {
        if (mViewModel.selectItemIndex < questionVpAdapter?.itemCount ?: 0) {
            onStartScroll2Position(failPosition)
        } else {
            binding.vpQuestion.isUserInputEnabled = true
        }
        handler.removeCallbacks(delayedNextRunnable)
    }

    private val delayedNextRunnable = Runnable {
        next()
    }

    override fun setStatusTopPadding(): Boolean {
        return false
    }

    override fun onBindViewBefore() {
        super.onBindViewBefore()
        // The run block executes whenever disposable is non-null, whichever value isDisposed has,
        // so any timer subscription is disposed.
        disposable?.isDisposed?.run {
            disposable?.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes queued callbacks so none runs against a destroyed activity.
        destroyAnis()

        handler.removeCallbacks(delayedNextRunnable)
        handler.removeCallbacks(triggerRestPageRunnable)
        childSaveAnswersHandler.removeCallbacks(childSaveAnswersRunnable)
        handler.removeCallbacks(collectFailedTipRunnable)
        handler.removeCallbacks(collectSuccessTipRunnable)
    }

    override fun onBackPressed() {
        // With the break page showing, back counts as a top-bar quit; otherwise it counts as a
        // system-back quit.
        if (binding.flLadderBreakPage.visibility == View.VISIBLE) {
            quitQuestion(TrackOptions().openQuitEvent(QUIT_TYPE_TOPBAR))
        } else {
            quitQuestion(TrackOptions().openQuitEvent(QUIT_TYPE_SYSBACK))
        }
    }

    /**
     * Saves immediately: cancels any debounced save, disposes the hide timer through
     * onBindViewBefore, then asks the view model to save.
     */
    fun autoSaveAnswers() {
        childSaveAnswersHandler.removeCallbacks(childSaveAnswersRunnable)
        onBindViewBefore()
        mViewModel.saveAnswers(false, this)
    }

    private fun assignQuestionMeta(overView: QuestionOverView) {
        baseSubModule = overView.baseSubModuleType
        refer = overView.refer
        moduleType = overView.moduleType
        patternType = overView.patternType
        parentPage = overView.parentPage
        patternRule = overView.patternRule
        subModuleType = overView.subModuleType
        vipTimeLeftHours = overView.vipTimeLeftHours
        studyAnisType = overView.studyAnisType.toString()
        studyAnisExtra = overView.studyAnisExtra.toString()
        daySpent = overView.daySpent
    }

    /**
     * Metadata for tracking, with "" and -1 as defaults until an overview is assigned.
     */
    private var userLevel = ""
    private var baseSubModule = ""
    private var refer = ""
    private var moduleType = ""
    private var patternType = ""
    private var parentPage = ""
    private var patternRule = ""
    private var subModuleType = ""
    private var daySpent = -1
    private var vipTimeLeftHours = -1
    private var studyAnisType = ""
    private var studyAnisExtra = ""

    /**
     * Combines the overview metadata with fixed empty values for every field this screen has no
     * data for. extMap is copied into ext only when given, and the result is logged in debug
     * builds.
     */
    override fun buildLogCommonInfo(extMap: HashMap<String, Any?>?): CommonInfo? {
        val commonInfo = CommonInfo().also {
            it.userId = userProxy().userInfo()?.userId
            //用户等级
            it.userLevel = this.userLevel
            //一级模块
            it.subModule = this.baseSubModule
            //二级模块类型
            it.moduleName = mustReturnEmptyString()
            //所有父页面
            it.parentPage = this.parentPage
            //所属专辑名称
            it.albName = mustReturnEmptyString()
            //表示该值是上一页 所定义的 某跳转规则 1：独立；0：非独立
            it.patternRule = this.patternRule
            //该值在二级模块不同时，意义可能不同，例如在题库模块中：1:代表题库练习，2：代表考试模式
            it.modSubType = this.subModuleType
            //值代表：	该值用于区分：主页//题库//冲分//搜索//推荐  模块的跳转来源
            it.refer = this.refer
            //1:独立跳转, 2:非独立跳转
            it.needStillBack = mustReturnEmptyString()
            //值代表： 该值用于记录一个专辑 or 一则资讯 or 题带中的 or IP 等实体的id
            it.aid = mustReturnEmptyString()
            //值代表： 该值用于区分一条资讯 or IP 的 位置
            it.location = mustReturnEmptyString()
            //搜索关键字
            it.searchKey = mustReturnEmptyString()
            //专辑Tab类型
            it.tabType = mustReturnEmptyString()
            //流水对应ID
            it.flowId = mustReturnEmptyString()
            it.chapId = mustReturnEmptyString()
            it.exposureType = mustReturnEmptyString()
            it.exposureTabName = mustReturnEmptyString()
            it.exposureBannerId = mustReturnEmptyString()
            it.exposureCardId = mustReturnEmptyString()
            it.configType = mustReturnEmptyString()
            //卡片类型:1:特屠,2:题库,3:专辑,4:banner 子ID与卡片类型对应
            it.cardType = mustReturnEmptyString()
            //订单来源
            it.payFrom = mustReturnEmptyString()
            //备注CONT_CONFIG_CODE
            it.anserlogcode = contConfigCode
            //模块的书签
            it.flag = mustReturnEmptyString()

            if (extMap != null) it.ext = extMap.toMutableMap()
        }
        if (Logger.debug) {
            S.log.d("$commonInfo")
        }
        return commonInfo
    }

    /**
     * Built fresh on each call, so it reflects whatever metadata has been assigned by then.
     */
    override fun getTrackCommonInfo() = buildLogCommonInfo()

    /**
     * Bound to the main looper, so the delayed save runs on the main thread.
     */
    private val childSaveAnswersHandler = Handler(Looper.getMainLooper())

    /**
     * Debounced save: each call restarts the DELAY_SAVE_ANSWERS wait, so a burst of changes saves
     * once after the last one.
     */
    fun autoSaveAnswer() {
        childSaveAnswersHandler.removeCallbacks(childSaveAnswersRunnable)
        childSaveAnswersHandler.postDelayed(childSaveAnswersRunnable, DELAY_SAVE_ANSWERS)
    }

    /**
     * Returns true when any question in the adapter has at least one selected option. Questions
     * without an id or options are skipped, as are questions with no selection and no recitation
     * text.
     */
    override fun isAnswersNotSubmitted(): Boolean {
        val sQuestionOptions = mutableMapOf<Long, MutableList<Int?>>()
        var anyNotSubmitted = false
        val list = questionVpAdapter?.fetchQuestions().orEmpty()
        for (s in list.indices) {
            val answer =
                if (list.getOrNull(s)?.question?.type == TYPE_TEXT_RECITATION) {
                    list[s].takeIf { it?.question?.options.isNullOrEmpty().not() }
                        ?.question?.options?.get(0)?.text
                } else {
                    null
                }

            val questionOptions = list.getOrNull(s)?.question?.options
            val questionId = list.getOrNull(s)?.question?.questionId ?: continue
            if (questionOptions.isNullOrEmpty()) {
                continue
            }
            val selectOptionIds = mutableListOf<Int?>()
            selectOptionIds.clear()
            // The mapped list is discarded; the pass only collects the ids of selected options.
            questionOptions.takeIf {
                it.isNotEmpty()
            }?.map {
                if (it.isSelected) {
                    it.optionId.also {
                        selectOptionIds.add(it)
                    }
                } else it.optionId
            }
            // 都没选择则认为是未答题
            if (selectOptionIds.isEmpty() && answer.isNullOrEmpty()) {
                continue
            }
            sQuestionOptions[questionId] = selectOptionIds
        }
        // Only non-empty selection lists count. A recitation question with text but no selected
        // option is stored with an empty list and does not make the result true.
        for ((_, answers) in sQuestionOptions) {
            if (answers.isNotEmpty()) {
                anyNotSubmitted = true
            }
        }
        return anyNotSubmitted
    }

    override fun resetStudyAnalysisParam() {
        // Runs the save runnable synchronously on the calling thread, then marks the submission
        // finished.
        mViewModel.saveVolumeRunnable.run()
        mViewModel.isFinishedSubmission = true
    }

    /**
     * Submission callback given to the adapter. It marks the submission finished and clears state
     * first. A request whose daySpent is -1 goes to the day-end screen instead of submitting; any
     * other request is submitted with force.
     */
    val anlsAction : (QuestionListRequest?) -> Unit =
    anlsAction@{ questionListRequest ->
        mViewModel.isFinishedSubmission = true
        mViewModel.clearSparseOdd()
        if (questionListRequest != null) {
            if (questionListRequest.daySpent == -1) {
                go(DayEndActivity::class.java)
                finish()
                return@anlsAction
            }
            mViewModel.submitAnswers(questionListRequest, force = true)
        } else {
            // remove observes
            mViewModel.storeLiveData.removeSourceObserver2(Observer {})
            go(DayEndActivity::class.java)
            finish()
        }
    }
}
