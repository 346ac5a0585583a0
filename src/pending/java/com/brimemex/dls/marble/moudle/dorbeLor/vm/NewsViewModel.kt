package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.timeline7.ActionBean
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
import laddermodel.LadderNewsResult
import app.livedata.DeferredLiveData
import app.certificate.AudioListResponse
import app.certificate.AudioTrack2
import app.certificate.ExamRecord
import app.certificate.ExchangeInfo
import app.certificate.PointVideos
import app.certificate.PrivilegeInfo
import app.certificate.StageList

class NewsViewModel : BaseViewModel() {
    /** 首页数据 */
    val newsHomeData by lazy { MutableLiveData<NewsHomeBean>() }

    val loadingFlag by lazy { DeferredLiveData<Boolean>() }

    val audioCardsData by lazy { MutableLiveData<AudioListResponse>() }
    val videoData by lazy { MutableLiveData<StageList>() }
    val audioProductData by lazy { DeferredLiveData<PointVideos>() }
    val practiceReportData by lazy { DeferredLiveData<ExamRecord>() }
    val examSubmitted by lazy { DeferredLiveData<Boolean>() }

    val questionData by lazy { DeferredLiveData<NewsQuestionBean>() }
    val audioPlayState by lazy { mutableStateOf<AudioPlayViewModel?>(null) }


    val audioInfoData by lazy { MutableLiveData<NewsAudioInfo>() }
    var audioItemId = 0L
    var cachedBitmap: Bitmap? = null
    val audioCardStates by lazy { mutableStateListOf<AudioTrack2>() }
    var textSize:Int = 0
    val audioTextList by lazy { mutableStateListOf<NewsAudioTexts.NewsAudioText>() }
    val audioPrivilegeData by lazy { MutableLiveData<PrivilegeInfo>() }
    val audioProductState by lazy { mutableStateOf<ExchangeInfo?>(null) }

    val selectedIndex by lazy { mutableIntStateOf(0) }


    fun getNewsHome() {
        viewModelScope.launch {
            suspendService.launch { getNewsHome() }
                .applyPageStatus()
                .collect(object : FlowCollector<Result<NewsHomeBean>> {
                    override suspend fun emit(value: Result<NewsHomeBean>) {
                        if (value.isSuccess) {
                            newsHomeData.value = value.getOrNull()
                            return
                        }
                        // A failed response clears the home data instead of keeping stale content.
                        newsHomeData.value = null
                    }
                })
        }
    }

    fun getNewsVideo(newsId: Long) {
        viewModelScope.launch {
            suspendService.launch { getNewsVideo(newsId) }
                .catch { showError() }
                .collect(object : FlowCollector<Result<StageList>> {
                    override suspend fun emit(value: Result<StageList>) {
                        // Content is shown for every emitted Result, including failures. Only a
                        // thrown exception reaches catch and shows the error state.
                        showContent()
                        val data = value.getOrNull()
                        if (value.isSuccess && data != null) {
                            // Only videos with istvquestion == 1 are stored. For any other video,
                            // videoData and examSubmitted keep their previous values.
                            if (data.videoInfo?.istvquestion == 1) {
                                videoData.value = data
                                // The exam counts as submitted only when passState is exactly 1;
                                // null or any other value gives false.
                                val passed = data.videoInfo?.passState == 1
                                examSubmitted.setValue(passed)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Suspends until the request completes and returns the last successful value. It returns null
     * on a failed Result, on a null body or on a thrown error, which catch swallows.
     */
    suspend fun getNewsPracticeStatus(newsId: Long): NewsQuestionBean? {
        var bean: NewsQuestionBean? = null
        suspendService.launch { getNewsPracticeStatus(newsId) }
            .catch { }
            .collect(object : FlowCollector<Result<NewsQuestionBean>> {
                override suspend fun emit(value: Result<NewsQuestionBean>) {
                    if (value.isSuccess) {
                        bean = value.getOrNull()
                    }
                }
            })
        return bean
    }

    fun showLoading() {
        loadingFlag.setValue(true)
    }

    /**
     * Only an explicit true for animWaiting adds the delay; null and false behave the same.
     */
    fun getPracticeReport(newsId: Long, examRecordId: Long? = null, animWaiting: Boolean? = false) {
        viewModelScope.launch {
            suspendService.launch { getPracticeReport(newsId, examRecordId) }
                .catch { }
                .combine(flow {
                    if (animWaiting == true) {
                        delay(2500)
                    }
                    emit(Unit)
                }) { report, _ -> report }
                .collect(object : FlowCollector<Result<ExamRecord>> {
                    override suspend fun emit(value: Result<ExamRecord>) {
                        if (value.isSuccess) {
                            practiceReportData.value = value.getOrNull()
                        }
                    }
                })
        }
    }

    /**
     * Fire-and-forget: the response and any error are ignored, so callers get no confirmation that
     * the answer was stored.
     */
    fun submitAnswer(
        newsId: Long,
        tvrecordId: Long? = null,
        actionId: Long? = null,
        step: String = "",
        result: Boolean = false,
        problemType: Int = 0,
        reactionTime: Int = 0,
        answerText: String = "",
        selectedOptions: List<String> = emptyList()
    ) {
        viewModelScope.launch {
            suspendService.launch {
                submitAnswer(
                    newsId,
                    tvrecordId,
                    actionId,
                    step,
                    result,
                    problemType,
                    reactionTime,
                    answerText,
                    selectedOptions
                )
            }
                .catch { }
                .collect(object : FlowCollector<Result<Any?>> {
                    override suspend fun emit(value: Result<Any?>) {
                    }
                })
        }
    }

    /**
     * Same contract as getNewsPracticeStatus: null on any failure and the last successful value
     * otherwise.
     */
    suspend fun completeVideo(newsId: Long): ActionBean? {
        var result: ActionBean? = null
        suspendService.launch { completeVideo(newsId) }
            .catch { }
            .collect(object : FlowCollector<Result<ActionBean>> {
                override suspend fun emit(value: Result<ActionBean>) {
                    if (value.isSuccess) {
                        result = value.getOrNull()
                    }
                }
            })
        return result
    }

    /**
     * Refreshes the same LiveData as getNewsHome, but a failure here keeps the current home data
     * rather than clearing it.
     */
    fun refreshNewsLearningState(newsId: Long) {
        viewModelScope.launch {
            suspendService.launch { getNewsLearningState(newsId) }
                .catch { }
                .collect(object : FlowCollector<Result<NewsHomeBean>> {
                    override suspend fun emit(value: Result<NewsHomeBean>) {
                        if (value.isSuccess) {
                            newsHomeData.value = value.getOrNull()
                        }
                    }
                })
        }
    }

    /**
     * activeType defaults to the NEWS action name, so callers completing other kinds of content
     * must pass their own type.
     */
    suspend fun completeAILadderNews(
        newsId: Long,
        stageId: Int,
        time: Long,
        activeType: String = AIUserAction.NEWS.toString()
    ): LadderNewsResult? {
        var result: LadderNewsResult? = null
        suspendService.launch { completeAILadderNews(newsId, stageId, time, activeType) }
            .catch {
                // An error thrown after a successful emission still discards that result, so
                // callers get null.
                result = null
            }
            .collect(object : FlowCollector<Result<LadderNewsResult>> {
                override suspend fun emit(value: Result<LadderNewsResult>) {
                    if (value.isSuccess) {
                        result = value.getOrNull()
                    }
                }
            })
        return result
    }

    fun getNewsAudioCards() {
        viewModelScope.launch {
            suspendService.launch { getNewsAudioCards() }
                .catch { }
                .collect(object : FlowCollector<Result<AudioListResponse>> {
                    // Only a non-null success replaces audioCardsData, so a failed refresh keeps
                    // the last cards shown.
                    override suspend fun emit(value: Result<AudioListResponse>) {
                        val data = value.getOrNull()
                        if (value.isSuccess && data != null) {
                            audioCardsData.value = data
                        }
                    }
                })
        }
    }

    fun getNewsAudioInfo() {
        viewModelScope.launch {
            suspendService.launch { getNewsAudioInfo() }
                .applyRequestStatus()
                .collect(object : FlowCollector<Result<NewsAudioInfo>> {
                    override suspend fun emit(value: Result<NewsAudioInfo>) {
                        // Cleared first so a failed or empty response leaves observers with null
                        // rather than the previous audio info; on success they see null and then
                        // the new data.
                        audioInfoData.value = null
                        val data = value.getOrNull()
                        if (value.isSuccess && data != null) {
                            audioInfoData.value = data
                        }
                    }
                })
        }
    }

    fun getNewsAudioItemMindMap(audioItemId: Long, localStatusState: MutableState<LoadState>) {
        // Writes go to the caller's state, so each screen section tracks its own load status. The
        // sequence is Loading on start, then Loaded on a non-null success and Failed otherwise.
        // The response body itself is discarded.
        var localStatus by localStatusState
        viewModelScope.launch {
            suspendService.launch { getNewsAudioItemMindMap(audioItemId) }
                .onStart { localStatus = LoadState.Loading }
                .catch { localStatus = LoadState.Failed(null) }
                .collect(object : FlowCollector<Result<Any>> {
                    override suspend fun emit(value: Result<Any>) {
                        val data = value.getOrNull()
                        if (value.isSuccess && data != null) {
                            localStatus = LoadState.Loaded
                            return
                        }
                        localStatus = LoadState.Failed(null)
                    }
                })
        }
    }

    fun getNewsAudioItemQuestion(
        audioItemId: Long,
        localStatusState: MutableState<LoadState>
    ) {
        // Same status handling as getNewsAudioItemMindMap; only the load outcome is reported.
        var localStatus by localStatusState
        viewModelScope.launch {
            suspendService.launch { getNewsAudioItemQuestion(audioItemId) }
                .onStart { localStatus = LoadState.Loading }
                .catch { localStatus = LoadState.Failed(null) }
                .collect(object : FlowCollector<Result<Any>> {
                    override suspend fun emit(value: Result<Any>) {
                        val data = value.getOrNull()
                        if (value.isSuccess && data != null) {
                            localStatus = LoadState.Loaded
                            return
                        }
                        localStatus = LoadState.Failed(null)
                    }
                })
        }
    }

    fun getNewsAudioText(audioItemId: Long, localStatusState: MutableState<LoadState>) {
        var localStatus by localStatusState
        viewModelScope.launch {
            suspendService.launch { getNewsAudioText(audioItemId) }
                .onStart { localStatus = LoadState.Loading }
                .catch { localStatus = LoadState.Failed(null) }
                .collect(object : FlowCollector<Result<NewsAudioTexts>> {
                    override suspend fun emit(value: Result<NewsAudioTexts>) {
                        val data = value.getOrNull()
                        if (value.isSuccess && data != null) {
                            // Replaces the list instead of appending, so reloading never
                            // duplicates lines; null texts leave it empty.
                            audioTextList.clear()
                            audioTextList.addAll(data.texts.orEmpty())
                            localStatus = LoadState.Loaded
                            return
                        }
                        localStatus = LoadState.Failed(null)
                    }
                })
        }
    }

    fun getNewsAudioProduct(monthNum: Int) {
        viewModelScope.launch {
            suspendService.launch { getNewsAudioProduct(monthNum) }
                .catch { }
                .collect(object : FlowCollector<Result<ExchangeInfo>> {
                    // A failed request leaves the previous product in place rather than resetting
                    // it to null.
                    override suspend fun emit(value: Result<ExchangeInfo>) {
                        val data = value.getOrNull()
                        if (value.isSuccess && data != null) {
                            audioProductState.value = data
                        }
                    }
                })
        }
    }

    fun getNewsAudioPrivilege() {
        viewModelScope.launch {
            suspendService.launch { getNewsAudioPrivilege() }
                .catch { }
                .collect(object : FlowCollector<Result<PrivilegeInfo>> {
                    override suspend fun emit(value: Result<PrivilegeInfo>) {
                        val data = value.getOrNull()
                        if (value.isSuccess && data != null) {
                            audioPrivilegeData.value = data
                        }
                    }
                })
        }
    }

    /**
     * Fire-and-forget like submitAnswer; the local report text is not changed here.
     */
    fun deleteReportText(recordId:Long,key:String) {
        viewModelScope.launch {
            suspendService.launch { deleteReportText(recordId, key) }
                .catch {
                }
                .collect(object : FlowCollector<Result<Any?>> {
                    override suspend fun emit(value: Result<Any?>) {

                    }
                })

        }
    }

    /**
     * Fire-and-forget; a failed update is silently dropped.
     */
    fun updateReportText(recordId: Long, key: String, text: String) {
        viewModelScope.launch {
            suspendService.launch { updateReportText(recordId, key, text) }
                .catch {

                }
                .collect(object : FlowCollector<Result<Any?>> {
                    override suspend fun emit(value: Result<Any?>) {
                    }
                })
        }

    }

    fun getAudioCardList() {
        viewModelScope.launch {
            suspendService.launch { getAudioCardList() }
                .catch {
                }
                .collect(object : FlowCollector<Result<AudioListResponse>> {
                    override suspend fun emit(value: Result<AudioListResponse>) {
                        val data =value.getOrNull()
                        if(value.isSuccess && data!=null){
                            audioCardStates.clear()

                        }
                    }
                })
        }
    }


    override fun onCleared() {
        super.onCleared()
        // The bitmap is owned by this ViewModel and recycled here. Setting the field to null
        // prevents any later access to the recycled pixels.
        cachedBitmap?.recycle()
        cachedBitmap = null
    }
}
