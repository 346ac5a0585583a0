/*
 * Backs the news screens. Each public request method launches a call through suspendService in
 * viewModelScope and sends the resulting flow to a nested collector, lambda or handler. These
 * write into the LiveData, DeferredLiveData or Compose state fields that the UI observes.
 * Audio-page sections pass in their own MutableState<LoadState>, so their load status lands in the
 * caller's state rather than in this class. The suspend methods getNewsPracticeStatus,
 * completeVideo and finishPractice instead collect inline and hand the body's data back to the
 * caller. requestQuestion runs a content check on a non-empty answer before sending it, and
 * onCleared recycles the cached bitmap.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ai.model.AiLadderPoint
import app.api2.MarbleApi
import app.certificate.AudioListResponse
import app.certificate.AudioTrack2
import app.certificate.DailyQuestion
import app.certificate.ExamRecord
import app.certificate.ExchangeInfo
import app.certificate.PointVideos
import app.certificate.PrivilegeInfo
import app.certificate.StageList
import app.livedata.DeferredLiveData
import app.timeline7.ActionBean
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.compose.support.LoadState
import com.brimemex.dls.marble.moudle.aiLadder.bean.AIUserAction
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsAudioInfo
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsAudioTexts
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsHomeBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsQuestionBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Fields are created lazily, so each LiveData or state object exists only after its first access
 * from the UI or from a collector below.
 */
class NewsViewModel : BaseViewModel() {
    /** 首页数据 */
    val newsHomeData by lazy { MutableLiveData<NewsHomeBean>() }

    /**
     * Set to true by showLoading; nothing in this class sets it back to false.
     */
    val loadingFlag by lazy { DeferredLiveData<Boolean>() }

    val audioCardsData by lazy { MutableLiveData<AudioListResponse>() }
    val videoData by lazy { MutableLiveData<StageList>() }
    val audioProductData by lazy { DeferredLiveData<PointVideos>() }
    val practiceReportData by lazy { DeferredLiveData<ExamRecord>() }
    val examSubmitted by lazy { DeferredLiveData<Boolean>() }

    val questionData by lazy { DeferredLiveData<NewsQuestionBean>() }
    /**
     * Holds the current player view model for the audio page, or null; nothing in this class
     * assigns it.
     */
    val audioPlayState by lazy { mutableStateOf<AudioPlayViewModel?>(null) }


    val audioInfoData by lazy { MutableLiveData<NewsAudioInfo>() }
    var audioItemId = 0L
    /**
     * Owned by this view model: onCleared recycles it and clears the reference, so a bitmap stored
     * here must not be drawn after the view model is cleared.
     */
    var cachedBitmap: Bitmap? = null
    val audioCardStates by lazy { mutableStateListOf<AudioTrack2>() }
    var textSize:Int = 0
    /**
     * Compose list refilled by NewsAudioTextCollector; it is cleared before each non-null response
     * is applied.
     */
    val audioTextList by lazy { mutableStateListOf<NewsAudioTexts.NewsAudioText>() }
    val audioPrivilegeData by lazy { MutableLiveData<PrivilegeInfo>() }
    val audioProductState by lazy { mutableStateOf<ExchangeInfo?>(null) }

    /**
     * Compose int state starting at 0; the requestQuestion parameter of the same name is a
     * separate value and does not touch it.
     */
    val selectedIndex by lazy { mutableIntStateOf(0) }


    /**
     * All three setters make the same plain assignment, so the one a handler calls makes no
     * difference to the result.
     */
    companion object {
        /** Each section of the audio page reports its own load state into the caller's state. */
        fun setAudioStatus(localStatus: MutableState<LoadState>, status: LoadState) {
            localStatus.value = status
        }

        fun setTextStatus(localStatus: MutableState<LoadState>, status: LoadState) {
            localStatus.value = status
        }

        fun setProductStatus(localStatus: MutableState<LoadState>, status: LoadState) {
            localStatus.value = status
        }
    }

    /**
     * The flow passes through applyPageStatus before NewsHomeCollector, which stores only a
     * non-null body, so a null data field keeps the previous home data.
     */
    fun getNewsHome() {
        viewModelScope.launch {
            suspendService.launch { newsHomeRequest(this) }
                .applyPageStatus()
                .collect(NewsHomeCollector(this@NewsViewModel))
        }
    }

    /**
     * The news video and its point, shown on the learning page. A failure switches the page to
     * its error state.
     */
    fun getNewsVideo(newsId: Long) {
        viewModelScope.launch {
            suspendService.launch { NewsVideoLambda(newsId)(this) }
                .catch { NewsVideoErrorLambda(this@NewsViewModel)(this, it) }
                .collect(NewsVideoCollector(this@NewsViewModel))
        }
    }

    /**
     * Suspends until the request completes and returns its question, or null on a null body or a
     * thrown error, which catch swallows.
     */
    suspend fun getNewsPracticeStatus(newsId: Long): NewsQuestionBean? {
        // Local result that the collect lambda fills in; collect suspends until the flow finishes,
        // so the value is settled before the return.
        var bean: NewsQuestionBean? = null
        suspendService.launch { NewsPracticeStatusLambda(newsId)(this) }
            .catch { }
            .collect { bean = it.data }
        // Stays null when the flow throws, because the empty catch emits nothing, or when the
        // body's data is null.
        return bean
    }

    fun showLoading() {
        // Only ever sets true; the flag is not reset here, so the screen must clear it some other
        // way.
        loadingFlag.setValue(true)
    }

    /**
     * Only an explicit true for animWaiting holds the report back for the 2.5 s animation; null
     * and false behave the same.
     */
    fun getPracticeReport(newsId: Long, examRecordId: Long? = null, animWaiting: Boolean? = false) {
        viewModelScope.launch {
            // The report flow is combined with a one-shot timer flow. combine emits only after
            // both have emitted, so the report arrives after whichever finishes last. For example,
            // with animWaiting true a 1 s request is delivered at about 2.5 s, while a 3 s request
            // is delivered at 3 s.
            suspendService.launch { PracticeReportLambda(newsId, examRecordId)(this) }
                .catch { PracticeReportErrorLambda()(this, it) }
                .combine(flow {
                    if (animWaiting == true) {
                        delay(2500)
                    }
                    // Without this emit, combine would never produce a value and the report would
                    // be lost.
                    emit(Unit)
                }) { report, _ -> report }
                .collect(PracticeReportCollector(this@NewsViewModel))
        }
    }

    /**
     * Completes the news video and returns the resulting action, or null on any failure.
     */
    suspend fun completeVideo(newsId: Long): ActionBean? {
        // Same inline-collect pattern as getNewsPracticeStatus: the empty catch makes any failure
        // return null.
        var result: ActionBean? = null
        suspendService.launch { CompleteVideoRequest(newsId)(this) }
            .catch { }
            .collect { result = it.data }
        return result
    }

    /**
     * Completes the AI ladder point's news practice step (the report's exam record as its test) and
     * returns the point's next action, or null on any failure.
     */
    suspend fun finishPractice(pointId: Long, step: Int, examRecordId: Long): AiLadderPoint? {
        var result: AiLadderPoint? = null
        // The action is passed in its string form together with the point, step and exam record
        // ids.
        suspendService.launch {
            CompleteAiLadderNewsRequest(pointId, step, examRecordId, AIUserAction.NEWS.toString())(this)
        }
            .catch { }
            .collect { result = it.data }
        return result
    }

    /**
     * Reloads the learning stages of the news; a failure keeps the stages shown.
     */
    fun refreshNewsLearningState(newsId: Long) {
        viewModelScope.launch {
            // The empty catch emits nothing, so on failure the collector never runs and whatever
            // it last stored stays in place.
            suspendService.launch { NewsLearningStateLambda(newsId)(this) }
                .catch { }
                .collect(NewsLearningStateCollector(this@NewsViewModel))
        }
    }

    fun getNewsAudioCards() {
        viewModelScope.launch {
            // Failures are swallowed, so the audio cards keep their previous value.
            suspendService.launch { AudioCardsFetch()(this) }
                .catch { }
                .collect(AudioCardsCollector(this@NewsViewModel))
        }
    }

    fun getNewsAudioInfo() {
        viewModelScope.launch {
            // applyRequestStatus wraps the flow before AudioInfoCollector sees it; unlike the
            // sibling audio calls, it has no catch here.
            suspendService.launch { AudioInfoFetch()(this) }
                .applyRequestStatus()
                .collect(AudioInfoCollector(this@NewsViewModel))
        }
    }

    /**
     * Writes go to the caller's state, so each screen section tracks its own load status:
     * Loading on start, then the mind map or an error.
     */
    fun getNewsAudioItemMindMap(audioItemId: Long, localStatusState: MutableState<LoadState>) {
        viewModelScope.launch {
            suspendService.launch { AudioMindMapFetch(audioItemId)(this) }
                .onStart { AudioMindMapLoading(localStatusState)() }
                .catch { AudioMindMapError(localStatusState)(it) }
                .collect(AudioMindMapCollector(localStatusState))
        }
    }

    fun getNewsAudioItemQuestion(
        audioItemId: Long,
        localStatusState: MutableState<LoadState>
    ) {
        viewModelScope.launch {
            suspendService.launch { AudioQuestionFetch(audioItemId)(this) }
                .onStart { AudioQuestionLoading(localStatusState)() }
                .catch { AudioQuestionError(localStatusState)(it) }
                .collect(TodayQuestionCollector(localStatusState))
        }
    }

    fun getNewsAudioText(audioItemId: Long, localStatusState: MutableState<LoadState>) {
        viewModelScope.launch {
            suspendService.launch { newsAudioTextRequest(this, audioItemId) }
                .onStart { newsAudioTextLoadingHandler(this, localStatusState) }
                .catch { newsAudioTextErrorHandler(this, localStatusState, it) }
                .collect(NewsAudioTextCollector(this@NewsViewModel, localStatusState))
        }
    }

    fun getNewsAudioProduct(monthNum: Int) {
        viewModelScope.launch {
            // monthNum is passed straight to the product query; failures go to an empty handler,
            // so audioProductState keeps its last value.
            suspendService.launch { newsAudioProductRequest(this, monthNum) }
                .catch { newsAudioProductErrorHandler(this, it) }
                .collect(NewsAudioProductCollector(this@NewsViewModel))
        }
    }

    fun getNewsAudioPrivilege() {
        viewModelScope.launch {
            // Same shape as the product query, with the result stored in audioPrivilegeData.
            suspendService.launch { newsAudioPrivilegeRequest(this) }
                .catch { newsAudioPrivilegeErrorHandler(this, it) }
                .collect(NewsAudioPrivilegeCollector(this@NewsViewModel))
        }
    }

    /**
     * Deletes one edited text of the practice report; the report comes back without it.
     */
    fun deleteReportText(recordId: Long, key: String) {
        viewModelScope.launch {
            // Failures are swallowed; only a successful response reaches
            // DeleteReportTextCollector.
            suspendService.launch { DeleteReportTextRequest(recordId, key)(this) }
                .catch { }
                .collect(DeleteReportTextCollector(this@NewsViewModel))
        }
    }

    /**
     * Saves one edited text of the practice report; a 617 (wording rejected) shows the server's
     * message.
     */
    fun updateReportText(recordId: Long, key: String, text: String) {
        viewModelScope.launch {
            suspendService.launch { UpdateReportTextRequest(recordId, key, text)(this) }
                .catch { UpdateReportTextErrorHandler().handle(it) }
                .collect(UpdateReportTextCollector(this@NewsViewModel))
        }
    }

    fun getAudioCardList() {
        viewModelScope.launch {
            // Silent failure: CardDataCollector runs only on success.
            suspendService.launch { GetAudioCardListRequest()(this) }
                .catch { }
                .collect(CardDataCollector(this@NewsViewModel))
        }
    }

    /**
     * The practice page's form: the step to answer next, and the learner's typed answer, chosen
     * options or balance result, sent in the request fields below (the balance's deviation as
     * positiveNum and its angle as negativeNum).
     */
    fun requestQuestion(
        newsId: Long,
        examRecordId: Long? = null,
        nextStep: String? = "",
        skip: Boolean = false,
        inputText: String = "",
        inputOptionList: List<String> = emptyList(),
        selectedIndex: Int = 0,
        inputOption: Int = 0
    ) = requestQuestion(
        inputText, newsId, null, nextStep ?: "", skip, selectedIndex, inputOption, inputOptionList, examRecordId
    )

    /**
     * Only this overload can send a pointId; the form overload always passes null and turns a null
     * nextStep into an empty step.
     */
    fun requestQuestion(
        answerText: String,
        newsId: Long,
        pointId: Long?,
        step: String,
        skip: Boolean,
        positiveNum: Int,
        negativeNum: Int,
        selectedOptions: List<String>,
        examRecordId: Long?
    ) {
        viewModelScope.launch {
            // An empty answer skips the content check and goes straight to the question request.
            if (answerText.isNotEmpty()) {
                // The question is only requested once the answer text has passed the content check
                var checkPassed = false
                // checkPassed becomes true only when the check flow emits. A thrown error leaves
                // it false, so code 617 shows the toast and stops, while any other error stops
                // with no message.
                suspendService.launch {
                    checkSensitiveWord(JSONObject().apply {
                        put("content", answerText)
                    })
                }.catch {
                    if ((it is NetworkException) && it.responseCode == 617) {
                        AHToastUtils.showPlainToast("换个说法试试")
                    }
                }.collect {
                    checkPassed = true
                }
                // Leaving the launch block here means invokeNewsQuestion is never called for text
                // that failed the check.
                if (!checkPassed) {
                    return@launch
                }
            }

            suspendService.launch {
                // Numbers, flags and text are always sent, even when they are 0, false or empty.
                invokeNewsQuestion(JSONObject().apply {
                    put("newsId", newsId)
                    // pointId and examRecordId are added only when non-null, so a null value
                    // leaves the key out entirely rather than sending null.
                    pointId?.also { put("pointId", it) }
                    put("step", step)
                    put("skip", skip)
                    put("positiveNum", positiveNum)
                    put("negativeNum", negativeNum)
                    put("answerText", answerText)
                    put("selectedOptions", selectedOptions)
                    examRecordId?.also {put("examRecordId", it)}
                })
            }.catch {
                // Only 617 shows the server's message; other codes and non-network errors end
                // silently with questionData unchanged.
                if (it is NetworkException) {
                    when (it.responseCode) {
                        617 -> {
                            AHToastUtils.showPlainToast(it.message)
                        }
                    }
                }
            }.collect {
                // A null data field leaves the previous question in place.
                it.data?.also { data -> 
                    questionData.setValue(data)
                }
            }
        }
    }


    //听全文权限查询
    suspend fun newsAudioPrivilegeRequest(api: MarbleApi): NetBaseBean<PrivilegeInfo> {
        // The api argument is the MarbleApi that suspendService.launch supplies to the block.
        return api.listNewsPrivileges()
    }

    /**
     * Emits nothing, so a failed privilege query ends the flow without an update.
     */
    suspend fun newsAudioPrivilegeErrorHandler(collector: FlowCollector<NetBaseBean<PrivilegeInfo>>, it: Throwable) {
        // Empty
    }

    class NewsAudioPrivilegeCollector(private val viewModel: NewsViewModel) : FlowCollector<NetBaseBean<PrivilegeInfo>> {

        override suspend fun emit(value: NetBaseBean<PrivilegeInfo>) {
            storePrivilege(value)
        }

        /**
         * A null data field is ignored, which keeps the previously stored privilege.
         */
        suspend fun storePrivilege(bean: NetBaseBean<PrivilegeInfo>) {
            bean.data?.apply {
                viewModel.audioPrivilegeData.value = this
            }
        }
    }

    //听全文商品查询
    suspend fun newsAudioProductRequest(api: MarbleApi, monthNum: Int): NetBaseBean<ExchangeInfo> {
        return api.listNewsAudioProducts(monthNum)
    }

    /**
     * Emits nothing, so a failed product query leaves audioProductState unchanged.
     */
    suspend fun newsAudioProductErrorHandler(
        collector: FlowCollector<NetBaseBean<ExchangeInfo>>,
        it: Throwable
    ) {
        // Empty
    }

    class NewsAudioProductCollector(private val viewModel: NewsViewModel) :
        FlowCollector<NetBaseBean<ExchangeInfo>> {

        override suspend fun emit(
            value: NetBaseBean<ExchangeInfo>
        ) {
            storeProduct(value)
        }

        suspend fun storeProduct(
            bean: NetBaseBean<ExchangeInfo>
        ) {
            // Writes to Compose state rather than LiveData, so composables reading
            // audioProductState recompose on change.
            bean.data?.apply {
                viewModel.audioProductState.value = this
            }
        }
    }


    //查询音频时间戳
    suspend fun newsAudioTextRequest(api: MarbleApi, audioItemId: Long): NetBaseBean<NewsAudioTexts> {
        // Returns the transcript entries with their timing for one audio item.
        return api.getAudioTranscriptTime(audioItemId)
    }

    suspend fun newsAudioTextLoadingHandler(
        collector: FlowCollector<NetBaseBean<NewsAudioTexts>>,
        localStatus: MutableState<LoadState>
    ) {
        // Marks the text section as loading through the caller's state.
        setProductStatus(localStatus, LoadState.Loading)
    }

    suspend fun newsAudioTextErrorHandler(
        collector: FlowCollector<NetBaseBean<NewsAudioTexts>>,
        localStatus: MutableState<LoadState>,
        it: Throwable
    ) {
        // The throwable's message, which may be null, becomes the error message.
        setProductStatus(localStatus, LoadState.ErrorState(message = it.message))
    }

    class NewsAudioTextCollector(
        private val viewModel: NewsViewModel,
        private val localStatus: MutableState<LoadState>
    ) :
        FlowCollector<NetBaseBean<NewsAudioTexts>> {

        override suspend fun emit(
            value: NetBaseBean<NewsAudioTexts>
        ) {
            storeAudioTexts(value)
        }

        suspend fun storeAudioTexts(
            bean: NetBaseBean<NewsAudioTexts>
        ) {
            // A null body goes to the run branch and leaves audioTextList untouched. A non-null
            // body always clears the list first, so an empty transcript ends with an empty list
            // and an error state.
            bean.data?.apply {
                viewModel.audioTextList.clear()
                // For example, three transcript entries give SuccessState and a list of three,
                // while a null or empty entry list gives ErrorState(null).
                if (this.contentTranscriptTimes?.isNotEmpty() == true) {
                    setProductStatus(localStatus, LoadState.SuccessState(this))
                    viewModel.audioTextList.addAll(this.contentTranscriptTimes)
                } else {
                    setProductStatus(localStatus, LoadState.ErrorState(null))
                }
            } ?: run {
                // A missing body is reported as an error with no message.
                setProductStatus(localStatus, LoadState.ErrorState(null))
            }
        }
    }

    //新闻首页查询
    suspend fun newsHomeRequest(api: MarbleApi): NetBaseBean<NewsHomeBean> {
        // Fetches the news home data that NewsHomeCollector stores.
        return api.getNewsHome()
    }

    class NewsHomeCollector(private val viewModel: NewsViewModel) : FlowCollector<NetBaseBean<NewsHomeBean>> {

        override suspend fun emit(value: NetBaseBean<NewsHomeBean>) {
            storeNewsHome(value)
        }

        suspend fun storeNewsHome(
            bean: NetBaseBean<NewsHomeBean>
        ) {
            // Stores only non-null data, so a null body keeps the previous home data.
            bean.data?.apply {
                viewModel.newsHomeData.value = this
            }
        }
    }

    class TodayQuestionCollector(
        private val localStatus: MutableState<LoadState>
    ) : FlowCollector<NetBaseBean<DailyQuestion>> {


        override suspend fun emit(value: NetBaseBean<DailyQuestion>) {
            onTodayQuestion(value)
        }

        // Error when neither today's nor yesterday's question is present
        suspend fun onTodayQuestion(it: NetBaseBean<DailyQuestion>) {
            it.data?.apply {
                // One of the two is enough for success. For example, an empty today's question
                // with a non-empty yesterday's question gives SuccessState with the whole bean.
                if (todayQuestion.isNullOrEmpty() && yesterdayQuestion.isNullOrEmpty())
                    setTextStatus(localStatus, LoadState.ErrorState(null))
                else
                    setTextStatus(localStatus, LoadState.SuccessState(this))
            } ?: run {
                // A missing body is also treated as an error.
                setTextStatus(localStatus, LoadState.ErrorState(null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Recycling frees the bitmap's pixel memory, and nulling the field stops any later use of
        // the recycled bitmap through this view model.
        cachedBitmap?.recycle()
        cachedBitmap = null
    }
}
