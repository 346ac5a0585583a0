/*
 * Holds the screen state for a learning flow of levels, points, questions and practice as LiveData
 * and Compose state, and runs each server call through suspendService. Most methods launch in
 * viewModelScope and pass the resulting flow through either applyPageStatus or a catch before
 * collecting it, directly into a LiveData or into a collector object that receives this view
 * model. The suspend methods instead collect inline and return a value to their caller. Recording
 * waits are bridged with maps from a key to a suspended continuation, and the key is published
 * through a LiveData so observers can respond to that request. The ladder, stage, section and
 * level numbers are shared state read when a level question is completed.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.timeline7.ActionBean
import app.timeline7.AudioStartState
import android.media.MediaPlayer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.stairs.bean.PracticeDetailBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.CompleteAskRequest
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail
import com.brimemex.dls.marble.other.upload.bean.AudioInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.livedata.DeferredLiveData
import app.loading.LoadingDialogManager
import app.certificate.PointNavigation
import app.certificate.PointTestInfo
import app.certificate.PointVideos
import app.certificate.QuestionRecord
import app.certificate.ScoreReview
import java.util.UUID

class LearningProcessViewModel : BaseViewModel() {

    val pageIndexLive: MutableLiveData<Int> by lazy { MutableLiveData(0) }

    val pointInfoLive: DeferredLiveData<PointVideos> by lazy { DeferredLiveData() }
    /**
     * Counts failed point-status refreshes, starting at 0 and rising by one on each failure.
     */
    val retryCountLive: MutableLiveData<Int> by lazy { MutableLiveData(0) }
    val levelDetailLive: MutableLiveData<LevelDetail> by lazy { MutableLiveData() }
    /**
     * Compose state reset to false when a point-info or level-status flow fails.
     */
    val loadingState by lazy { mutableStateOf(false) }

    /**
     * Set to 0 after every point-info emission, even one whose data is null.
     */
    val progressLive = MutableLiveData<Int>()
    val questionOverviewLive = DeferredLiveData<QuestionOverView>()
    val pointStatusLive = DeferredLiveData<PointTestInfo>()

    val questionResultLive = DeferredLiveData<QuestionResultInfo>()

    val practiceResultLive = DeferredLiveData<ScoreReview>()

    val noteLive = MutableLiveData<PointNavigation>()

    val pointListLive: DeferredLiveData<QuestionRecord> by lazy { DeferredLiveData() }
    val levelPointsLive: MutableLiveData<LevelDetail.Points> by lazy { MutableLiveData() }
    val practiceDetailLive: MutableLiveData<PracticeDetailBean> by lazy { MutableLiveData() }
    /**
     * These four numbers are copied into the request built by completeAskAction, so they must be
     * set before it is called.
     */
    var ladderId: Long = 0
    var stageNo: Int = 0
    var sectionNo: Int = 0
    var levelNo: Int = 0
    var lastText: String = ""
    /**
     * Receives each key that awaitRecordResult registers, one value per waiting request.
     */
    val recordNameLive by lazy { DeferredLiveData<String>() }

    /**
     * 挂起直到录音结果返回；同名的旧请求以异常结束
     */
    suspend fun awaitRecordResult(recordName: String = UUID.randomUUID().toString()): AudioStartState {
        // The continuation stays in pendingAnswers under recordName, and the caller stays
        // suspended until that entry is resumed. With the default random name, a clash happens
        // only when a name is passed in explicitly.
        return suspendCoroutine { continuation ->
            val old = pendingAnswers.put(recordName, continuation)
            // put returns the continuation previously stored under the same name. Failing it keeps
            // the older caller from staying suspended forever once its map entry is overwritten.
            old?.resumeWithException(Throwable("重复启动录音异常"))
            // The name is published only after the continuation is stored, so an observer can
            // already find it in the map.
            recordNameLive.setValue(recordName)
        }

    }

    /**
     * recordId，continuation
     */
    val pendingAnswers by lazy { HashMap<String, Continuation<AudioStartState>>() }
    val audioInfoLive by lazy { DeferredLiveData<AudioInfo>() }
    /**
     * Receives each key that awaitAudioRecording registers.
     */
    val recordIdLive by lazy{ DeferredLiveData<String>() }
    /**
     * Works like awaitRecordResult, but waits for an AudioInfo and keeps its waiters in
     * pendingRecords.
     */
    suspend fun awaitAudioRecording(recordId: String = UUID.randomUUID().toString()): AudioInfo {
        return suspendCoroutine { continuation ->
            val old = pendingRecords.put(recordId, continuation)
            old?.resumeWithException(Throwable("有未结束的stopAudioRecord请求被强行结束"))
            recordIdLive.setValue(recordId)
        }
    }

    /**
     * Maps a recording id to the one caller waiting on it. A newer request with the same id fails
     * the older waiter.
     */
    val pendingRecords by lazy { HashMap<String, Continuation<AudioInfo>>() }

    val boolLive by lazy { DeferredLiveData<Boolean>() }

    /**
     * 准备音频后返回其时长
     */
    suspend fun getAudioDuration(url: String): Int {
        // Resumes from the prepared callback with MediaPlayer's duration in milliseconds, or with 0
        // from the error callback. The player is released in either case.
        // prepareAsync returns at once, so the caller stays suspended until preparation ends.
        return suspendCoroutine { continuation ->
            val player = MediaPlayer()
            player.setDataSource(url)
            player.setOnPreparedListener {
                val duration = it.duration
                it.release()
                continuation.resume(duration)
            }
            player.setOnErrorListener { mp, _, _ ->
                mp.release()
                continuation.resume(0)
                // Returning true marks the error as handled, so MediaPlayer does not also call a
                // completion listener.
                true
            }
            player.prepareAsync()
        }
    }

    /** The clip's length in whole seconds, rounded, for the duration label beside it. */
    suspend fun prepareAudioDuration(url: String): Int = (getAudioDuration(url) + 500) / 1000

    /**
     * Wraps the url in an AudioPlayItem without preparing or playing it.
     */
    fun createPlayerRequest(url: String): AudioPlayItem {
        return AudioPlayItem(url)
    }

    /**
     * A non-null result goes to practiceResultLive, and a null data field is ignored.
     */
    fun getPointNoteInfo(pointId: Long, enPoint: Boolean = false) {
        viewModelScope.launch {
            suspendService.launch { PointNoteInfoRequest(this, enPoint, pointId) }
                .applyPageStatus()
                .collect { bean -> bean.data?.let { practiceResultLive.setValue(it) } }
        }
    }


    /**
     * Uses the same request and collector as notifyLevelStatusChanged. This one runs the flow
     * through applyPageStatus rather than resetting loadingState on failure.
     */
    fun getLevelOverall() {
        viewModelScope.launch {
            suspendService.launch { LevelDetailRequest(this, this@LearningProcessViewModel) }
                .applyPageStatus()
                .collect(LevelDetailCollector(this@LearningProcessViewModel))
        }
    }

    /**
     * The nullable arguments are passed to the request unchanged. The defaults are 0 and an empty
     * list. Results go to the same overview collector that getExamResult uses.
     */
    fun getQuestions(
        moduleType: Int? = 0,
        pickIds: ArrayList<String>? = arrayListOf(),
        pickType: Int? = 0
    ) {
        viewModelScope.launch {
            suspendService.launch {
                QuestionsRequest(
                    this,
                    pickIds,
                    moduleType,
                    pickType
                )
            }
                .applyPageStatus()
                .collect(QuestionOverviewCollector(this@LearningProcessViewModel))
        }
    }

    /**
     * Publishes the point's test info to pointStatusLive when data is present.
     */
    fun getPointTestInfo(pointId: Long) {
        viewModelScope.launch {
            suspendService.launch { PointTestInfoRequest(this, pointId) }
                .applyPageStatus()
                .collect { bean -> bean.data?.let { pointStatusLive.setValue(it) } }
        }
    }

    /**
     * A failure only clears loadingState, and progressLive is not reset in that case.
     */
    fun getPointLearnInfo(pointId: Long) {
        viewModelScope.launch {
            suspendService.launch { PointLearnInfoRequest(this, pointId) }
                .catch { loadingState.value = false }
                .collect { bean ->
                    bean.data?.let { pointInfoLive.setValue(it) }
                    progressLive.value = 0
                }
        }
    }

    /**
     * Same flow shape as getPointLearnInfo with a different request, writing into the same
     * pointInfoLive.
     */
    fun getEnglishPointLearnInfo(pointId: Long) {
        viewModelScope.launch {
            suspendService.launch { EnglishPointLearnInfoSuspendLambda(this, pointId) }
                .catch { loadingState.value = false }
                .collect { bean ->
                    bean.data?.let { pointInfoLive.setValue(it) }
                    progressLive.value = 0
                }
        }
    }

    /**
     * A null count is treated as 0, so failures take the count from 0 to 1, then 2.
     */
    fun refreshEnglishProcessPointStatus(pointId: Long) {
        viewModelScope.launch {
            suspendService.launch { PointStatusRequest(pointId)(this) }
                .catch { retryCountLive.value = (retryCountLive.value ?: 0) + 1 }
                .collect(PointStatusCollector(this@LearningProcessViewModel))
        }
    }

    /**
     * Failures are swallowed, and only a successful emission reaches the collector.
     */
    fun pointComplete(pointId: Long) {
        viewModelScope.launch {
            suspendService.launch { PointCompleteRequest(pointId)(this) }
                .catch { }
                .collect(PointCompleteCollector(this@LearningProcessViewModel))
        }
    }

    /**
     * Reloads the same level detail as getLevelOverall without a page-status stage.
     */
    fun notifyLevelStatusChanged() {
        viewModelScope.launch {
            suspendService.launch { LevelDetailRequest(this, this@LearningProcessViewModel) }
                .catch { loadingState.value = false }
                .collect(LevelDetailCollector(this@LearningProcessViewModel))
        }
    }

    /**
     * Same request and collector as getPractice, but with no page-status stage and with errors
     * swallowed.
     */
    fun refreshPractice(pointId: String, enPoint: Boolean = false) {
        viewModelScope.launch {
            suspendService.launch {
                PracticeRequest(this, enPoint, pointId)
            }.catch { }
                .collect(PracticeCollector(this@LearningProcessViewModel))
        }
    }

    fun questionDetail() {
        viewModelScope.launch {
            suspendService.launch { QuestionDetailRequest(this@LearningProcessViewModel)(this) }
                .applyPageStatus()
                .collect(QuestionDetailCollector(this@LearningProcessViewModel))
        }
    }

    /**
     * Unlike questionDetail there is no page-status stage and no catch. Both submitAnswer
     * overloads call this after a successful submit.
     */
    fun refreshQuestionDetail() {
        viewModelScope.launch {
            suspendService.launch { QuestionDetailRequest(this@LearningProcessViewModel)(this) }
                .collect(QuestionDetailCollector(this@LearningProcessViewModel))
        }
    }

    fun getExamResult(id: Long) {
        viewModelScope.launch {
            suspendService.launch { ExamResultSuspendLambda(this, id) }
                .catch { }
                .collect(QuestionOverviewCollector(this@LearningProcessViewModel))
        }
    }

    fun getPractice(pointId: String, enPoint: Boolean = false) {
        viewModelScope.launch {
            suspendService.launch { PracticeRequest(this, enPoint, pointId) }
                .applyPageStatus()
                .collect(PracticeCollector(this@LearningProcessViewModel))
        }
    }

    /**
     * Suspends until the flow ends and returns the data of the last emission. It returns null when
     * the flow fails, emits nothing, or emits null data.
     */
    suspend fun completeAction(
        id: Long,
        actionType: String,
        isSkipped: Boolean = false,
        enPoint: Boolean = false
    ): ActionBean? {
        var result: ActionBean? = null
        suspendService.launch { CompleteActionSuspendLambda(this, id, actionType, isSkipped, enPoint) }
            .catch { }
            .collect { result = it.data }
        return result
    }

    /**
     * Same return rule as completeAction. The call inside passes a CompleteAskRequest, so it goes
     * to another completeAskAction that takes the request object, not to this function.
     */
    suspend fun completeAskAction(isSkipped: Boolean? = false): ActionBean? {
        var result: ActionBean? = null
        suspendService.launch {
            val request = CompleteAskRequest()
            request.ladderId = ladderId
            request.stageNo = stageNo
            request.sectionNo = sectionNo
            request.levelNo = levelNo
            // A null isSkipped is passed through as is.
            request.setSkipped(isSkipped)
            completeAskAction(request)
        }.catch { }
            .collect { result = it.data }
        return result
    }

    /**
     * Shows the loading dialog before the call. The result is true once any emission is collected
     * and false if the flow fails, and the dialog is closed on both of those paths.
     */
    suspend fun submitPractice(
        practiceId: Long,
        userAnswerText: String,
        userAnswerVoice: String,
        enPoint: Boolean = false
    ): Boolean {
        LoadingDialogManager.show()
        var success = false
        suspendService.launch { SubmitPracticeSuspendLambda(this, enPoint, practiceId, userAnswerText, userAnswerVoice) }
            .catch {
                LoadingDialogManager.close()
                success = false
            }
            .collect {
                LoadingDialogManager.close()
                success = true
            }
        return success
    }

    /**
     * Shows the dialog before launching. Failures go to SubmitNetworkErrorHandler and results go
     * to SubmitResultCollector.
     */
    fun submitLevelAsk(
        questionContent: String? = "",
        questionVoice: String? = "",
    ) {
        LoadingDialogManager.show()
        viewModelScope.launch {
            suspendService.launch {
                LevelAskFetch(this@LearningProcessViewModel, questionContent, questionVoice)(this)
            }.catch { SubmitNetworkErrorHandler(this, it) }
                .collect(SubmitResultCollector(this@LearningProcessViewModel))
        }
    }

    fun submitAnswer(
        id: Long,
        questionId: String?,
        selectedList: List<Long>?
    ) {
        // The dialog is closed on both success and failure. On success the question detail reloads
        // in a separate coroutine.
        LoadingDialogManager.show()
        viewModelScope.launch {
            suspendService.launch {
                AnswerSubmitFetch(id, questionId, selectedList)(this)
            }.catch { LoadingDialogManager.close() }
                .collect {
                    LoadingDialogManager.close()
                    refreshQuestionDetail()
                }
        }
    }

    /**
     * Takes whole question objects instead of selected ids. Each emission is handed to
     * LevelAnswerResultCollector before the question detail is reloaded.
     */
    fun submitAnswer(
        id: Long,
        questions: List<Question1>?
    ) {
        LoadingDialogManager.show()
        viewModelScope.launch {
            suspendService.launch {
                LevelAnswerSubmitFetch(id, questions)(this)
            }.catch { LoadingDialogManager.close() }
                .collect {
                    LevelAnswerResultCollector<Unit>(this@LearningProcessViewModel).emit(it)
                    refreshQuestionDetail()
                }
        }
    }
}
