/*
 * Runs a read-aloud exercise: TTS speaks each item's text, speech-to-text captures the learner
 * reading it back, and each attempt is scored. When all items are done, the collected audio is
 * saved as a WAV file, uploaded and submitted as the answer. startReadProcess loops over readItems
 * and suspends in handleWithIndex until processListenResult resumes it. The TTS completion
 * callback starts listening, and stopListen ends it (after a similarity match, an overlong
 * transcript, the timeout or onListenEnd) and then asks the server to score the text. setQuestion
 * fills the items and the four lateinit view models must be assigned before the process starts.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.integration.requestFlow
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.core2.AppHolder
import audio.wavHeader
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.removePunctuation
import com.brimemex.dls.marble.common.extensions.similarity
import com.brimemex.dls.marble.compose.support.playTtsFromNetwork
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.dorbeLor.vm.SttViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.brimemex.dls.marble.other.upload.AudioUploadViewModel
import com.brimemex.dls.marble.other.upload.bean.AudioInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lesson.SpeakingItem
import app.question2.SpeechAnswer
import java.io.FileOutputStream
import java.util.UUID

class ReadQuestionViewModel : BaseViewModel() {

    var readProcessRunning = false

    /**
     * Position of the item being read. It advances only in processListenResult, after a correct
     * reading or a second wrong one, so after a first miss the loop replays the same item.
     */
    private var readIndex = 0
    private var isPaused = false
    /**
     * Items are replaced with new objects rather than edited in place, because a SnapshotStateList
     * notifies Compose of element writes, not of field changes inside an element.
     */
    val readItems: SnapshotStateList<SpeakingItem> by lazy {
        mutableStateListOf()
    }

    /**
     * Resumed by processListenResult once feedback has played, which lets the loop in
     * startReadProcess make its next handleWithIndex call.
     */
    private var listenContinuation: Continuation<Unit>? = null

    /**
     * Holds the continuation taken by pauseReadProcess, so processListenResult cannot resume it;
     * only resumeReadProcess does.
     */
    private var pauseContinuation: Continuation<Unit>? = null

    /**
     * Current TTS playback, kept so pause, skip and onCleared can release it; the completion
     * callback sets it back to null.
     */
    val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?> by lazy { mutableStateOf(null) }
    /**
     * Passed into each STT session and replaced with sttViewModel.audioBuffer when an item
     * finishes; its final contents become the body of the uploaded WAV.
     */
    private var audioBuffer = byteArrayOf()
    val scoreVisibleState: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val currentItemState: MutableState<SpeakingItem?> by lazy { mutableStateOf(null) }
    val scoreItemState: MutableState<SpeakingItem> by lazy { mutableStateOf(SpeakingItem()) }
    val tipState: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val listeningState: MutableState<Boolean> by lazy { mutableStateOf(true) }
    /**
     * Holds one of the STATE_ constants; STATE_LISTENING is what the timeout, skip, pause and
     * onCleared check before tearing down recognition.
     */
    val listenState: MutableIntState by lazy { mutableIntStateOf(STATE_IDLE) }

    private var listenCallback: ((DorbeLorViewModel.TtsManager?) -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Similarity fraction needed for a local match; setQuestion overwrites the 0.9 default.
     */
    private var correctRate = 0.9f

    val checkVoiceState: MutableState<Boolean> by lazy { mutableStateOf(false) }

    /**
     * Fires when no speech has been reported for CHECK_VOICE_DELAY_MS. It shows checkVoiceState
     * for 2 s and, through resetCheckVoice, schedules itself again, so the hint repeats every 5 s
     * until removeCheckVoice runs.
     */
    private val checkVoiceRunnable = Runnable {
        resetCheckVoice()
        viewModelScope.launch {
            checkVoiceState.value = true
            delay(2000)
            checkVoiceState.value = false
        }
    }


    fun setQuestion(question: QuestionDetail) {
        // readAloudCorrectRate is a percentage, e.g. 85 becomes 0.85. Null contents leave the list
        // empty, so startReadProcess goes straight to uploading.
        correctRate = question.readAloudCorrectRate / 100f
        readItems.clear()
        readItems.addAll(question.readAloudContents?.map {
            SpeakingItem().apply {
                type = it.type
                content = it.content
            }
        } ?: emptyList())
    }

    /**
     * A correct result advances readIndex. A wrong one increments listenTimes and advances only
     * once it exceeds 1, so the first miss gives one retry and the second moves on. In every case
     * the entry at readIndex is replaced with a clone so Compose redraws it.
     */
    fun processListenResult(rightResult: Boolean, readItem: SpeakingItem) {
        if (rightResult) {
            audioBuffer = sttViewModel.audioBuffer
            // 读对
            readItem.status = 2
            readItems[readIndex] = readItem.clone()
            readIndex++
        } else {
            readItem.listenTimes++
            if (readItem.listenTimes > 1) {
                audioBuffer = sttViewModel.audioBuffer
                // 读错
                readItem.status = 3
                readItems[readIndex] = readItem.clone()
                readIndex++
            } else {
                readItem.status = 3
                readItems[readIndex] = readItem.clone()
            }
        }

        // Speaks a phrase chosen by score band: 75 falls in 61..80, 0 means nothing was heard, and
        // anything above 90 or below 0 takes the last branch. The loop is resumed only after the
        // phrase finishes.
        viewModelScope.launch {
            scoreItemState.value = readItem
            scoreVisibleState.value = true
            val score = readItem.score

            val text =  when {
                score == 0 -> "没有听到你的声音哦"
                score in 1..60 -> "继续加油！"
                score in 61..80 -> "还不错哦！"
                score in 81..90 -> "太棒啦！"
                else -> "你真厉害！"
            }

            ttsViewModel.voice = DorbeLorViewModel.defaultVoice()
            ttsViewModel.playTTSAndWait(text)
            scoreVisibleState.value = false
            listeningState.value = true
            // If pauseReadProcess has moved the continuation away, this is null and the loop stays
            // suspended until resumeReadProcess.
            listenContinuation?.resume(Unit)
            listenContinuation = null

        }
    }

    suspend fun startReadProcess() {
        readProcessRunning = true
        // readIndex decides whether the next call replays the same item or starts the following
        // one.
        while (readIndex < readItems.size) {
            handleWithIndex(readIndex)
        }
        // The file is written and uploaded on IO and the answer is submitted on Main; an upload
        // that returns no items submits nothing.
        withContext(Dispatchers.IO) {
            runCatching {
                // An empty path makes FileOutputStream throw. runCatching absorbs that, and an empty
                // answer is submitted instead.
                val audioFile = getAudioFilePath()
                val fos = FileOutputStream(audioFile)
                fos.write(wavHeader(audioBuffer.size))
                fos.write(audioBuffer)
                fos.close()
                val list = uploadAudioViewModel.uploadLocalAudios(listOf(audioFile), true)
                if (list.isNotEmpty()) {
                    // 通知下一步
                    withContext(Dispatchers.Main) {
                        qLadderTestViewModel.submitReadAloudAnswer(list[0])
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    // Any failure while writing or uploading submits an empty AudioInfo, so the
                    // question still gets an answer.
                    qLadderTestViewModel.submitReadAloudAnswer(AudioInfo())
                }
            }
        }
    }

    /**
     * This function only marks the item as reading (status 1), starts its TTS and waits on
     * listenContinuation; the TTS completion callback drives the rest.
     */
    private suspend fun handleWithIndex(index: Int) {
        val readItem = readItems[index].clone()
        // 朗读中
        readItem.status = 1
        readItems[index] = readItem
        currentItemState.value = readItem
        ttsViewModel.voice = DorbeLorViewModel.defaultVoice()
        ttsManagerState.value = ttsViewModel.playTtsFromNetwork(readItem.content) {
            // 完成
            ttsManagerState.value = null
            // A pause must not lead to listening. The check is repeated after the prompt, because
            // a pause can arrive while the prompt plays.
            if (isPaused) return@playTtsFromNetwork
            viewModelScope.launch {
                // The spoken prompt and tip appear only before the first attempt of the first
                // item, not on its retry.
                if (index == 0 && readItem.listenTimes <= 0) {
                    listenState.intValue = STATE_READY
                    ttsViewModel.voice = DorbeLorViewModel.defaultVoice()
                    ttsViewModel.playTTSAndWait("大声读一读")

                    tipState.value = true
                }
                if (isPaused) {
                    listenState.intValue = STATE_IDLE
                } else {
                    startListen(readItem)
                }
            }
        }

        // The continuation is stored before suspending; processListenResult or resumeReadProcess
        // is what returns control to the loop.
        suspendCoroutine<Unit> {
            listenContinuation = it
        }
    }

    private suspend fun startListen(readItem: SpeakingItem) {
        // 进入开始听状态
        readItem.voiceText = ""
        // The first callback fires on speech and restarts the silence-hint timer; the second
        // receives the running transcript.
        if (sttViewModel.fetchTokenAndStart(
                audioBuffer,
                {
                    // 说话
                    resetCheckVoice()
                }, { sentenceText ->
                    readItem.voiceText = sentenceText
                    // 声音变化
                    val oneSentence =
                        sentenceText.removePunctuation().similarity(
                            readItem.content.removePunctuation()
                        )
                    // Matching ignores punctuation: with correctRate 0.9, a similarity of 0.92
                    // ends the attempt as correct. Otherwise a transcript more than 1.5 times the
                    // raw content length, e.g. 16 characters for a 10-character text, ends it as
                    // wrong.
                    if (oneSentence >= correctRate) {
                        stopListen(true)
                    } else if (sentenceText.length.toFloat() / readItem.content.length > 1.5f) {
                        stopListen(false)
                    }
                })
        ) {
            listenState.intValue = STATE_LISTENING
            scheduleCheckVoice()
            handler.postDelayed(listenTimeoutRunnable, LISTEN_TIMEOUT_MS)
        } else {
            listenState.intValue = STATE_IDLE
            processListenResult(false, readItem)
        }

        // When the result is wrong, the decrement cancels the increment processListenResult then
        // makes, as long as readItems still holds this object at readIndex, so this ending does
        // not use up an attempt.
        listenCallback = { ttsManager ->
            // 结束
            if (ttsManager != null) {
                ttsManager.release() // 释放
                readItem.listenTimes--
                stopListen(false)
            }
        }
    }

    /**
     * Stops recognition and removes both timers and the listen callback before scoring. The
     * server's matchResult overrides hasReadRight, which is used only when the request fails or
     * returns no data.
     */
    fun stopListen(hasReadRight: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            sttViewModel.stopManager()
        }
        sttViewModel.clearCallbacks()
        listenState.intValue = STATE_IDLE
        removeCheckVoice()
        handler.removeCallbacks(listenTimeoutRunnable)
        listenCallback = null
        listeningState.value = false

        // Nothing is scored once readIndex is past the end of the list.
        val readItem = readItems.getOrNull(readIndex) ?: return

        viewModelScope.launch {
            suspendService.requestFlow { api ->
                api.voiceToTextMatch(SpeechAnswer().apply {
                    this.rightText = readItem.content
                    this.voiceText = readItem.voiceText
                })
            }.catch {
                processListenResult(hasReadRight, readItem)
            }.collect {
                val result = it.data
                if (result != null) {
                    readItem.rightIndexArray = result.rightIndexArray
                    // A missing server score is stored as 0, which the feedback treats as no voice
                    // heard.
                    readItem.score = result.score ?: 0
                    processListenResult(result.matchResult == true, readItem)
                } else {
                    processListenResult(hasReadRight, readItem)
                }
            }
        }
    }

    /**
     * Posted when listening starts; after LISTEN_TIMEOUT_MS it ends the attempt as wrong unless
     * listening has already stopped.
     */
    private val listenTimeoutRunnable = Runnable {
        if (listenState.intValue == STATE_LISTENING) {
            stopListen(false)
        }
    }

    private fun resetCheckVoice() {
        removeCheckVoice()
        scheduleCheckVoice()
    }


    private fun removeCheckVoice() {
        handler.removeCallbacks(checkVoiceRunnable)
    }

    private fun scheduleCheckVoice() {
        handler.postDelayed(checkVoiceRunnable, CHECK_VOICE_DELAY_MS)
    }

    /**
     * The name joins the current time in milliseconds and a random UUID. The external cache is
     * used when storage is mounted and the internal cache otherwise; a missing external cache dir
     * yields an empty path.
     */
    private fun getAudioFilePath(): String {
        var fileName: String? =
            System.currentTimeMillis().toString() + UUID.randomUUID() + ".wav"
        val state = Environment.getExternalStorageState()
        return if (state != null && state == Environment.MEDIA_MOUNTED) {
            AppHolder.context.externalCacheDir?.absolutePath?.let {
                "$it/$fileName"
            } ?: ""
        } else {
            AppHolder.context.cacheDir.absolutePath + "/" + fileName
        }
    }


    /**
     * Assigned from outside; each must be set before startReadProcess or any listening call, or
     * reading it throws.
     */
    lateinit var ttsViewModel: DorbeLorViewModel
    lateinit var sttViewModel: SttViewModel
    lateinit var uploadAudioViewModel: AudioUploadViewModel
    lateinit var qLadderTestViewModel: QuestionViewModel2

    companion object {
        const val STATE_IDLE = 0
        const val STATE_READY = 1     // tip
        const val STATE_LISTENING = 2
        const val CHECK_VOICE_DELAY_MS = 5000L
        const val LISTEN_TIMEOUT_MS = 15000L
    }

    /**
     * Ends the question at once with an empty answer, so no recording is uploaded.
     */
    fun skip() {
        ttsManagerState.value?.release()
        if (listenState.intValue == STATE_LISTENING) {
            viewModelScope.launch(Dispatchers.IO) {
                sttViewModel.stopManager()
            }
            sttViewModel.clearCallbacks()
            listenState.intValue = STATE_IDLE
            removeCheckVoice()
            handler.removeCallbacks(listenTimeoutRunnable)
            listenCallback = null
        }
        qLadderTestViewModel.submitReadAloudAnswer(AudioInfo())
    }

    override fun onCleared() {
        super.onCleared()
        ttsManagerState.value?.release()
        if (listenState.intValue == STATE_LISTENING) {
            // viewModelScope is already cancelled at this point, so stopping recognition runs in a
            // separate IO scope.
            CoroutineScope(Dispatchers.IO).launch {
                sttViewModel.stopManager()
            }
            sttViewModel.clearCallbacks()
            listenState.intValue = STATE_IDLE
            removeCheckVoice()
            handler.removeCallbacks(listenTimeoutRunnable)
            listenCallback = null
        }
    }

    /**
     * Does nothing unless the loop is waiting on listenContinuation; it then moves that
     * continuation to pauseContinuation and stops playback and recognition.
     */
    fun pauseReadProcess() {
        listenContinuation?.let {
            pauseContinuation = it
            listenContinuation = null
        } ?: return
        isPaused = true
        ttsManagerState.value?.release()
        if (listenState.intValue == STATE_LISTENING) {
            viewModelScope.launch(Dispatchers.IO) {
                sttViewModel.stopManager()
            }
            sttViewModel.clearCallbacks()
            listenState.intValue = STATE_IDLE
            removeCheckVoice()
            handler.removeCallbacks(listenTimeoutRunnable)
            listenCallback = null
        }
    }

    /**
     * Resuming lets handleWithIndex return, so the loop starts the item at readIndex again from
     * its TTS.
     */
    fun resumeReadProcess() {
        pauseContinuation?.let {
            isPaused = false
            it.resume(Unit)
            pauseContinuation = null
        }
    }

    /**
     * Hands the ending TTS manager to the callback set by startListen; with a null manager that
     * callback does nothing.
     */
    fun onListenEnd(ttsManager: DorbeLorViewModel.TtsManager?) {
        listenCallback?.invoke(ttsManager)
    }
}
