/*
 * Exposes the knowledge-ladder screen's data as LiveData fields and fills them through coroutine
 * chains started in viewModelScope. Each loader builds the same pipeline: suspendService.launch
 * with a request block, a catch step that passes the error to a handler, and a collect into a
 * collector object. Most collectors receive this view model. Several loaders set
 * pageStatusLiveData to 1 before the chain starts, while the refresh variants skip it. The
 * exam-info and exam-access calls report only through caller-supplied callbacks, and
 * buildLearnSection flattens a section's topic points into one list.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.stairs.AskCoinReward
import app.stairs.ExamAccessInfo
import app.stairs.ExamModuleInfo
import app.stairs.LadderDetail
import app.stairs.LadderLearnProgress
import app.stairs.LearnSection
import app.stairs.LearningOverview
import app.stairs.MedalWallBean
import app.stairs.ReplyNotice
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.stairs.bean.AchievementBean
import com.brimemex.dls.marble.moudle.stairs.bean.SectionExamResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Takes no constructor arguments. Its state is the LiveData fields below, which the loaders share
 * with the collectors they hand this instance to.
 */
class KnowledgeStairsViewModel : BaseViewModel() {

    /**
     * Each field declared with by lazy is built on first access, so observers and collectors see
     * the same instance from then on.
     */
    val homepageLiveData: MutableLiveData<LadderDetail> by lazy { MutableLiveData() }

    val medalWallLiveData: MutableLiveData<MedalWallBean> by lazy { MutableLiveData() }

    val achievementLiveData: MutableLiveData<AchievementBean> by lazy { MutableLiveData() }

    val learnSectionLiveData: MutableLiveData<LearnSection> by lazy { MutableLiveData() }

    val sectionExamResultLiveData: MutableLiveData<SectionExamResult> by lazy { MutableLiveData() }

    val shareDataLiveData: MutableLiveData<LearningOverview> by lazy { MutableLiveData() }

    val replyNotice: MutableLiveData<ReplyNotice> by lazy { MutableLiveData() }

    val askCoinReward: MutableLiveData<AskCoinReward> by lazy { MutableLiveData() }

    val preCheckPassed: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /** Result of claiming a topic award: true once the claim returns, false on failure. */
    val receiveResult: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Unlike the other fields, this one is created eagerly rather than through by lazy.
     */
    val ladderProgress = MutableLiveData<LadderLearnProgress>()


    /**
     * 领取奖励
     */
    fun receiveTopic(topicId: String) {
        // Unlike the page loaders, this does not touch pageStatusLiveData. Both the error handler
        // and the collector receive this view model.
        viewModelScope.launch {
            suspendService
                .launch { GetAwardRequest(topicId).request(this) }
                .catch { GetAwardErrorHandler(this@KnowledgeStairsViewModel).handle(it) }
                .collect(GetAwardCollector(this@KnowledgeStairsViewModel))
        }
    }


    /**
     * 获取阶梯详情
     */
    fun getKnowledgeStairsHomepage(ladderId: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly works here.
            // The status is set before the request starts.
            pageStatusLiveData.value = 1
            suspendService
                .launch { KnowledgeStairsHomepageRequest(ladderId).request(this) }
                .catch { KnowledgeStairsHomepageErrorHandler(this@KnowledgeStairsViewModel).handle(it) }
                .collect(KnowledgeStairsHomepageCollector(this@KnowledgeStairsViewModel))

        }
    }

    /** 获取阶梯分享数据*/
    fun loadShareData(shareExamId: String? = null, sharePointId: String? = null, shareLadderId: Long? =0) {
        // shareLadderId defaults to 0, while the two ids default to null. All three are passed
        // unchanged to the request, so a caller that omits the ladder id sends 0, not null.
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService
                .launch { KnowledgeStairsShareDataRequest(shareExamId, sharePointId, shareLadderId).request(this) }
                .catch { KnowledgeStairsShareDataErrorHandler(this@KnowledgeStairsViewModel).handle(it) }
                .collect(KnowledgeStairsShareDataCollector(this@KnowledgeStairsViewModel))

        }
    }

    /**
     * 获取关卡详情
     */
    fun loadLadder(ladderId: Long, stageNo: Int, stageSectionNo: Int, levelNo: Int) {
        // Uses the function-style calls levelDetailFetch and levelDetailErrorHandler instead of
        // request and handler objects. Only the collector receives this view model.
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService
                .launch { levelDetailFetch(ladderId, stageNo, stageSectionNo, levelNo) }
                .catch { levelDetailErrorHandler(it) }
                .collect(LevelDetailCollector(this@KnowledgeStairsViewModel))
        }

    }

    /**
     * @description
     * 特化了获取考试信息的入口
     * @param ladderId   当前阶梯Id
     * @param onError    网络异常需要做的逻辑
     * @param endJumpAction 请求成功后执行的逻辑
     **/
    fun getMaxLevelExamInfo(
        ladderId: String,
        onError: (String) -> Unit,
        endJumpAction: (ExamModuleInfo) -> Unit
    ) {
        // Errors reach onError through examInfoErrorHandler, and a result reaches endJumpAction
        // through ExamInfoCollector. Nothing here writes a LiveData field or pageStatusLiveData.
        viewModelScope.launch {
            suspendService
                .launch { maxLevelExamInfoFetch(ladderId) }
                .catch { examInfoErrorHandler(onError, it) }
                .collect(ExamInfoCollector(endJumpAction))
        }
    }

    /**
     * 获取我的勋章墙
     */
    fun loadMedalWall(ladderId: Long) {
        // refreshMedalWall runs a separate chain for the same ladderId without setting
        // pageStatusLiveData first.
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService
                .launch { medalWallFetch(ladderId) }
                .catch { medalWallErrorHandler(it) }
                .collect(MedalWallCollector(this@KnowledgeStairsViewModel))
        }
    }

    /**
     * 获取我的成就
     */
    fun loadAchievement(ladderId: Long) {
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService
                .launch { achievementFetch(ladderId) }
                .catch { achievementErrorHandler(it) }
                .collect(AchievementCollector(this@KnowledgeStairsViewModel))
        }
    }

    /**
     * @description
     * 请求预检数据
     * @param topicId 当前题目的id
     **/
    fun obtainTopicAward(topicId: String) {
        // Runs the pre-check chain for topicId. The award request itself is started only by
        // receiveTopic.
        viewModelScope.launch {
            suspendService
                .launch { PreCheckFetcher(topicId) }
                .catch { PreCheckErrorHandler(it) }
                .collect(PreCheckCollector(this@KnowledgeStairsViewModel))
        }
    }

    /**
     * 学习试卷以通过水准
     * @param pickType 当前题目类型
     * @param moduleType 当前试卷类型
     * @param pickIds 已经学完的题目集合
     **/
    fun checkExamAccess(
        moduleType: Int? = 0,
        pickType: Int? = 0,
        pickIds: ArrayList<String>? = null,
        exceptionAction: (() -> Unit)? = null,
        block: ((ExamAccessInfo) -> Unit)?
    ) {
        // If moduleType, pickType or pickIds is null, the method returns without a request, and
        // neither block nor exceptionAction is called. With the defaults of 0, 0 and null,
        // omitting pickIds makes the call do nothing. The fetcher takes pickIds before pickType.
        if (moduleType != null) {
            if (pickType != null) {
                if (pickIds != null) {
                    viewModelScope.launch {
                        suspendService
                                .launch { PreCheckExamFetcher(moduleType, pickIds, pickType) }
                                .catch { PreCheckExamErrorHandler(it, exceptionAction) }
                                .collect(PreCheckExamCollector(block))
                    }
                }
            }
        }
    }

    /**
     *@description
     * 重新刷新该页面抽取基础接口
     **/
    fun refreshHomePageOnly(ladderId: String) {
        // Unlike getKnowledgeStairsHomepage, this does not set pageStatusLiveData before
        // requesting.
        viewModelScope.launch {
            suspendService
                .launch { HomePageFetcher(ladderId) }
                .catch { HomePageErrorHandler(it) }
                .collect(HomePageCollector(this@KnowledgeStairsViewModel))
        }
    }


    /**
     *@description
     * 刷新阶梯学习进度，失败时自动重试
     **/
    fun refreshLadderProgressInfo(ladderId: String) {
        // Unlike the other loaders, this chain has no catch step and goes through autoRetry(5)
        // before collecting.
        viewModelScope.launch {
            suspendService
                .launch { LadderProgressFetcher(ladderId) }
                .autoRetry(5)
                .collect(LadderProgressCollector(this@KnowledgeStairsViewModel))
        }
    }

    /**
     *@description
     * 重新刷新我的勋章墙
     **/
    fun refreshMedalWall(ladderId: Long) {
        viewModelScope.launch {
            suspendService
                    .launch { MedalWallFetcher(ladderId) }
                    .catch { RefreshMedalWallErrorHandler(it) }
                    .collect(RefreshMedalWallCollector(this@KnowledgeStairsViewModel))
        }
    }

    /**
     *@description
     * 刷新我的成就
     **/
    fun refreshAchievement(ladderId: Long) {
        // This chain also has no catch operator; it is launched with needCatch false.
        viewModelScope.launch {
            // RefreshAchievementLambda(ladderId) yields a callable that is invoked at once with
            // the launch block's receiver.
            suspendService
                .launch(false) { RefreshAchievementLambda(ladderId)(this) }
                .collect(RefreshAchievementCollector(this@KnowledgeStairsViewModel))
        }
    }

    /**
     * @description
     * 检查上一次测试结果
     **/
    fun checkSectionExamResult(ladderId: Long, stageNo: Int, stageSectionNo: Int) {
        viewModelScope.launch {
            // This request object is also given this view model along with the ids, whereas the
            // other request objects take only their inputs.
            suspendService
                    .launch { CheckSectionExamResultRequest(this@KnowledgeStairsViewModel, ladderId, stageNo, stageSectionNo).request(this) }
                    .catch { CheckSectionExamResultErrorHandler(this@KnowledgeStairsViewModel).handle(it) }
                    .collect(CheckSectionExamResultCollector(this@KnowledgeStairsViewModel))
        }

    }

    /**
     * Mutates and returns the same section. Every non-null point of every non-null topic is tagged
     * with type 1 and its topic's id, then collected in topic order into section.points. If topics
     * is null, points is left as it was; an empty topics list sets points to an empty list.
     * Example: topics [A(p1, null), null, B(p2)] gives points [p1, p2], with topicIds A.id and
     * B.id.
     */
    fun buildLearnSection(section: LearnSection): LearnSection {
        section.topics?.let {
            val points = arrayListOf<LearnSection.LearnPoint>()
            repeat(it.size) { i ->
                val topic = it[i]
                // topic?.points skips null topics. Inside the lambda, topic is known to be
                // non-null, so topic.id needs no ?. operator.
                topic?.points?.forEach { point ->
                    point?.type = 1
                    point?.topicId = topic.id
                    // Null points are not added. The ?. assignments above already do nothing for
                    // them.
                    if (point != null) points.add(point)
                }
            }
            // Replaces any existing points list rather than appending to it.
            section.points = points
        }
        return section
    }

}
