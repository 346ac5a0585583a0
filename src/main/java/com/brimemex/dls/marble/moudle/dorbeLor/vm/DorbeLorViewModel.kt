/*
 * Plays server-provided text through a native text-to-speech engine, either as a one-off, as a
 * suspending call that reports how playback ended, or from Lottie play buttons that switch between
 * a static icon and a looping animation. Each path sends the text through suspendService and
 * getTtsToken, then builds a TtsManager from the returned chunk list and token. The TtsManager
 * starts the engine on the first chunk, and its player listener starts each later chunk until the
 * list runs out. When playback stops, the listener picks finishCallback or stopCallback, and those
 * callbacks clear the shared ttsManager field and reset button icons. Each button binding owns its
 * own holder for its manager, and pendingTtsRequests holds those holders while their requests are
 * running.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.certificate.ShareTextInfo
import app.core2.AppHolder
import app.ladder.util.LadderSoundHelper
import app.util.ResUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.NativeNui
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.speech.PlaybackListener
import com.brimemex.dls.marble.common.speech.TtsAudioPlayer
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.QuestionAudios
import com.brimemex.dls.marble.moudle.stairs.StairsCallback
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import java.util.WeakHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import sound.SoundManager

class DorbeLorViewModel : BaseViewModel() {

    /**
     * Voice presets pair an engine speaker name with a speed; TtsManager sends them as font_name
     * and speed_level when it initializes.
     */
    companion object {
        val voiceJielidou = TtsVoice("jielidou", 1.0f)
        val voiceZhimiaoEmo = TtsVoice("zhimiao_emo", 0.8f)
        val voiceAiyuan = TtsVoice("aiyuan", 0.65f)
        val voiceStanley = TtsVoice("stanley", 1.0f)

        /** The speaker a new view model starts with. */
        fun defaultVoice(): TtsVoice = voiceZhimiaoEmo
        /**
         * Builds a VideoAudioFocusManager whose callbacks do nothing, then requests audio focus
         * and abandons it right away.
         */
        fun openSettingsDialog() {
            VideoAudioFocusManager(object : StairsCallback {
                override fun onLoadingChanged(enabled: Boolean) {
                }

                override fun onRetry() {

                }
            }, AppHolder.context).apply {
                requestAudioFocus2()
                abandonAudioFocus2()
            }

        }

    }

    /**
     * Holds the most recently created manager. It is cleared by the finish and stop callbacks, and
     * handleResponse releases it before replacing it.
     */
    private var ttsManager: TtsManager? = null
    var questionView: QuestionAudios? = null

    // Each button keeps one lifecycle observer, so a rebind replaces the earlier one.
    private val buttonObservers = WeakHashMap<View, Pair<LifecycleOwner, DefaultLifecycleObserver>>()

    // Buttons whose token request is still in flight.
    private val pendingTtsRequests = mutableSetOf<Ref.ObjectRef<TtsManager?>>()

    /**
     * TtsManager reads this only while initializing, so a change affects later playbacks, not one
     * already running.
     */
    var voice: TtsVoice = defaultVoice()

    /**
     * Splits on the listed punctuation, then regroups the pieces with each one's original
     * delimiter appended, flushing a chunk when the next piece would overflow. Example with
     * maxLength 5 and "ab，cd。ef": "ab，" is built (index 3); "cd" would make 3+2+1=6, so "ab，" is
     * flushed; the same happens before "ef", giving ["ab，", "cd。", "ef"].
     */
    fun splitIntoChunks(text: String, maxLength: Int): List<String> {
        val regex = Regex("[、，。；？！,!?]")
        val segments = text.split(regex)

        val result = mutableListOf<String>()
        val currentChunk = StringBuilder()

        // index follows the position in the original text, so the delimiter after each segment can
        // be copied back. For an empty segment, such as between two adjacent delimiters, index
        // steps over that delimiter and it is not copied.
        var index = 0
        for (segment in segments) {
            if (segment.isBlank()) {
                index++
                continue
            }
            // The +1 leaves room for the delimiter appended after the segment. A segment longer
            // than maxLength is still appended whole, so a chunk can exceed the limit.
            if (currentChunk.length + segment.length + 1 > maxLength) {
                if (currentChunk.toString().isNotBlank()) {
                    result.add(currentChunk.toString())
                    currentChunk.delete(0, currentChunk.length)
                }
            }
            currentChunk.append(segment)
            index += segment.length

            // The last segment may have no delimiter after it, so this bound check keeps the read
            // in range.
            if (index < text.length) {
                currentChunk.append(text[index])
            }
            index++
        }

        if (currentChunk.isNotEmpty()) {
            result.add(currentChunk.toString())
        }

        return result
    }

    /**
     * Binds a button with this module's icon, animation and "dorbeLor" click sound.
     */
    fun bindAudioButton(
        text: String,
        lottie: LottieAnimationView,
        lifecycleOwner: LifecycleOwner,
    ) {
        bindPlayButton(
            text = text,
            lottie = lottie,
            lifecycleOwner = lifecycleOwner,
            staticDrawableResId = R.drawable.icon_teen_ladder_audio_selector,
            playingDrawableLottie = "teen_ladder_audio_btn_playing.json",
            soundGroupName = "dorbeLor",
        )
    }

    /**
     * Binds a button so that a tap toggles speech for text. Each call makes a fresh holder, so a
     * rebound view starts idle even if the old binding was playing.
     */
    fun bindPlayButton(
        text: String,
        lottie: LottieAnimationView,
        lifecycleOwner: LifecycleOwner,
        @DrawableRes staticDrawableResId: Int,
        playingDrawableLottie: String,
        soundGroupName: String = "dorbeLor",
    ) {
        // Detaches the observer from an earlier bind of this view, so its owner no longer releases
        // the old binding's holder on stop.
        buttonObservers.remove(lottie)?.let { (owner, observer) -> owner.lifecycle.removeObserver(observer) }
        // INVISIBLE keeps the view's layout space while hiding it.
        if (text.isEmpty()) {
            lottie.cancelAnimation()
            lottie.setImageDrawable(null)
            lottie.visibility = View.INVISIBLE
            return
        }

        lottie.visibility = View.VISIBLE
        lottie.cancelAnimation()
        lottie.setImageResource(staticDrawableResId)

        // Shared by the click listener and the observer. Null means idle and non-null means this
        // button is playing. The holder itself is also the key in pendingTtsRequests.
        val localTtsManager = Ref.ObjectRef<TtsManager?>()

        lottie.setOnClickListener {
            handlePlayClick(soundGroupName, localTtsManager, text, lottie, playingDrawableLottie, staticDrawableResId, it)
        }

        val observer = object : DefaultLifecycleObserver {
            // Stops this button's playback when the owner stops, for example when the screen goes
            // to the background.
            override fun onStop(owner: LifecycleOwner) {
                localTtsManager.element?.release()
            }

            // Drops the map entry so the destroyed owner and its observer are no longer held
            // through this view.
            override fun onDestroy(owner: LifecycleOwner) {
                buttonObservers.remove(lottie)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // WeakHashMap holds the view weakly, so the entry goes away once the view is collected.
        buttonObservers[lottie] = lifecycleOwner to observer
    }

    /**
     * A group name other than "dorbeLor" makes taps play the generic ladder click instead of the
     * module sound.
     */
    fun bindWsLadderButton(
        text: String,
        lottie: LottieAnimationView,
        lifecycleOwner: LifecycleOwner,
    ) {
        bindPlayButton(
            text = text,
            lottie = lottie,
            lifecycleOwner = lifecycleOwner,
            staticDrawableResId = R.drawable.ws_ladder_tts,
            playingDrawableLottie = "ws_ladder_tts_play.json",
            soundGroupName = "WS_LADDER_SOUND_POOL_NAME",
        )
    }

    fun openVoiceSettings() = openSettingsDialog()


    /**
     * Builds the JSON config for tts_initialize. workspace is the model path, and token comes from
     * the server response.
     */
    private fun buildTtsConfig(workspace: String, token: String): String {

        var str = ""
        try {
            val json = JSONObject()
            json.put("app_key", "YOUR_APP_KEY")
            json.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1")
            json.put("workspace", workspace)
            json.put("device_id", AnalysisApi.getDeviceId())
            json.put("token", token)
            json.put("mode_type", "2")

            str = json.toString()


        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return str
    }


    /**
     * Runs without waiting. The response goes to handleResponse, which replaces any playback
     * started this way. A failed request only shows a toast.
     */
    fun playTTS(text: String) {
        if (text.isEmpty()) return
        viewModelScope.launch {
            suspendService.launch {
                JSONObject().apply {
                    put("text", text)
                }.let { httpRequest ->
                    getTtsToken(httpRequest)
                }
            }.catch {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
            }.collect {
                handleResponse(it)
            }
        }
    }

    /**
     * Suspends until playback ends. It returns true only when every chunk finished. It returns
     * false for empty text, a failed request, null data, an empty chunk list, engine init failure,
     * a synthesis error, or a stop.
     */
    suspend fun playTTSAndWait(text: String, lifecycleOwner: LifecycleOwner? = null): Boolean {
        if (text.isEmpty()) return false
        var success = false
        suspendService.launch {
            JSONObject().apply {
                put("text", text)
            }.let { httpRequest ->
                getTtsToken(httpRequest)
            }
        }.catch {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
        }.collect {
            val shareText = it.data
            if (shareText == null) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
                return@collect
            }
            // With no text nothing is synthesized, so no callback would end the wait.
            if (shareText.texts.isEmpty()) return@collect
            // suspendCoroutine resumes once per path: through stopCallback or finishCallback, or
            // right away when the engine fails to initialize.
            success = suspendCoroutine { continuation ->
                ttsManager = TtsManager(shareText.texts, shareText.token).activeManager
                // Captured so the observer can later check whether the field still points at this
                // playback after it finished or was replaced.
                val manager = ttsManager
                ttsManager?.apply {
                    stopCallback = {
                        ttsManager = null
                        continuation.resume(false)
                    }
                    finishCallback = {
                        ttsManager = null
                        continuation.resume(true)
                    }
                }
                // Initialization failed: no callback will ever fire
                if (ttsManager == null) {
                    continuation.resume(false)
                }
                if (lifecycleOwner != null) {
                    // The observer removes itself after the first onStop, and releases this
                    // playback only while it is still the current one.
                    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onStop(owner: LifecycleOwner) {
                            // A later playback that replaced the field is left running.
                            if (ttsManager === manager) manager?.release()
                            lifecycleOwner.lifecycle.removeObserver(this)
                        }
                    })
                }
            }
        }
        return success
    }

    // ── 私有方法 ───────────────────────────────────────────────────

    private fun handlePlayClick(
        soundGroupName: String,
        localTtsManager: Ref.ObjectRef<TtsManager?>,
        text: String,
        lottie: LottieAnimationView,
        playingDrawableLottie: String,
        @DrawableRes staticDrawableResId: Int,
        it: View,
    ) {
        // Any group name other than "dorbeLor" gets the generic ladder click sound.
        if (soundGroupName == "dorbeLor") {
            SoundManager.playDorbeLorSound()
        } else {
            LadderSoundHelper.playClick()
        }
        // Logs a voicePlayback event on every tap, including taps that stop playback or are
        // ignored while pending.
        AnalysisApi.trackItem("", "voicePlayback")
        // A null holder starts a new request. Otherwise the tap releases the current playback, and
        // the icon returns to static only through the manager's callbacks.
        if (localTtsManager.element == null) {
            // A tap while this button's request is still pending is ignored.
            if (!pendingTtsRequests.add(localTtsManager)) return
            viewModelScope.launch {
                suspendService.launch {
                    JSONObject().apply {
                        put("text", text)
                    }.let { httpRequest ->
                        getTtsToken(httpRequest)
                    }
                }.onCompletion {
                    // onCompletion runs on success, error or cancellation, so the holder always
                    // leaves the pending set and a later tap can retry.
                    pendingTtsRequests.remove(localTtsManager)
                }.catch {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
                }.collect { response ->
                    val shareText = response.data
                    if (shareText != null) {
                        // If engine initialization fails, activeManager is null, so the holder
                        // stays null, no animation starts, and the next tap tries again.
                        localTtsManager.element =
                            TtsManager(shareText.texts, shareText.token).activeManager
                        // The shared field now points at this button's manager too, so a later
                        // playTTS releases it through handleResponse.
                        ttsManager = localTtsManager.element
                        localTtsManager.element?.let { manager ->
                            lottie.setImageDrawable(null)
                            lottie.cancelAnimation()
                            lottie.setAnimation(playingDrawableLottie)
                            lottie.repeatCount = LottieDrawable.INFINITE
                            lottie.playAnimation()

                            // Finish and stop share the same reset, so the button returns to its
                            // static icon however playback ends.
                            manager.finishCallback = {
                                resetAudioButton(localTtsManager, lottie, staticDrawableResId)
                            }
                            manager.stopCallback = manager.finishCallback
                        }
                    } else {
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
                    }
                }
            }
        } else {
            localTtsManager.element?.release()
        }
    }

    /**
     * Releases any earlier manager before creating a new one, so playTTS keeps a single playback
     * going at a time.
     */
    private fun handleResponse(response: NetBaseBean<ShareTextInfo>) {
        val shareText = response.data
        shareText?.also {
            ttsManager?.release()
            ttsManager = TtsManager(it.texts, it.token).activeManager
            ttsManager?.apply {
                stopCallback = {
                    clearManagerOnStop()
                }
                finishCallback = {
                    clearManagerOnDone()
                }
            }
        } ?: run {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
        }
    }

    /**
     * Both end states do the same thing: they clear the shared field so a finished manager is not
     * released or reused.
     */
    private fun clearManagerOnDone() {
        ttsManager = null
    }

    private fun clearManagerOnStop() {
        ttsManager = null
    }

    /**
     * Clearing the holder lets the next tap start a fresh request. post runs the view change on
     * the UI thread, whichever thread invoked the callback.
     */
    private fun resetAudioButton(
        localTtsManager: Ref.ObjectRef<TtsManager?>,
        lottie: LottieAnimationView,
        @DrawableRes staticDrawableResId: Int,
    ) {
        localTtsManager.element = null
        ttsManager = null
        lottie.post {
            showStaticIcon(lottie, staticDrawableResId)
        }
    }

    private fun showStaticIcon(lottie: LottieAnimationView, @DrawableRes staticDrawableResId: Int) {
        lottie.cancelAnimation()
        lottie.setImageResource(staticDrawableResId)
    }

    /**
     * The constructor does all the setup: it creates the engine and player and initializes the
     * engine with the token. On success it starts the first chunk. Callers must use activeManager,
     * because it is null when initialization fails.
     */
    inner class TtsManager(
        private val texts: List<String>,
        token: String
    ) {
        /**
         * Set only when shouldFinish passes the last chunk, and reset by onPlay. onStop reads it
         * to choose finishCallback or stopCallback.
         */
        var finished = false

        @Volatile
        private var failed = false

        var stopCallback: (() -> Unit)? = null
        var finishCallback: (() -> Unit)? = null

        private val audioPlayer: TtsAudioPlayer
        private val nativeNui: NativeNui

        val activeManager: TtsManager?

        init {
            nativeNui = NativeNui(Constants.ModeType.MODE_TTS)
            //设置回调
            val callback = object : INativeTtsCallback {
                override fun onTtsEventCallback(
                    event: INativeTtsCallback.TtsEvent,
                    task_id: String,
                    ret: Int
                ) {
                    when (event) {
                        INativeTtsCallback.TtsEvent.TTS_EVENT_START -> {
                            audioPlayer.play()
                        }

                        INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL -> {
                        }

                        INativeTtsCallback.TtsEvent.TTS_EVENT_END -> {
                            // Synthesis of the current chunk is done. The player is told to drain
                            // the audio already queued.
                            audioPlayer.setDrainRequested(true)
                        }

                        INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE -> {
                            audioPlayer.pause()
                        }

                        INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME -> {
                            audioPlayer.play()
                        }

                        INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR -> {
                            // Marking failure first makes shouldFinish end the run with finished
                            // still false, so onStop picks stopCallback.
                            failed = true
                            audioPlayer.setDrainRequested(true)
                        }
                    }
                }

                override fun onTtsDataCallback(info: String, retCode: Int, data: ByteArray) {
                    // Empty buffers are skipped and never reach the player.
                    if (data.isNotEmpty()) {
                        audioPlayer.enqueueAudio(data)
                    }
                }

                override fun onTtsVolCallback(vol: Int) {
                    // 当前音量回调
                }
            }

            audioPlayer = TtsAudioPlayer(object : PlaybackListener {
                // Position of the chunk being synthesized. It starts at 0 because the constructor
                // already started texts[0].
                var index = 0

                override fun onPlay() {
                    finished = false
                }

                // Releases the native engine on every stop, then reports completion only if
                // shouldFinish marked the run finished.
                override fun onStop() {
                    nativeNui.tts_release()
                    if (finished) {
                        finishCallback?.invoke()
                    } else {
                        stopCallback?.invoke()
                    }
                }

                override fun shouldFinish(): Boolean {
                    // With 3 chunks, lastIndex is 2. The first two calls start texts[1] and
                    // texts[2], and the third call reports the end and marks the run finished. A
                    // single chunk ends on the first call.
                    // A synthesis error ends the run without marking it finished.
                    if (failed) return true
                    if (index >= texts.lastIndex) {
                        return true.also {
                            finished = true
                        }
                    }
                    // Pre-increment moves to the next chunk before starting it, so the same chunk
                    // is never synthesized twice.
                    nativeNui.startTts("1", "", texts[++index])
                    return false
                }

            })
            // The model path is passed as the workspace in the engine config.
            val path = CommonUtils.getModelPath(AppHolder.context)
            val ret = nativeNui.tts_initialize(
                callback,
                buildTtsConfig(path, token),
                Constants.LogLevel.LOG_LEVEL_NONE,
                true
            )
            // A nonzero result means initialization failed. The engine is released and a toast
            // shown, and since no synthesis starts, no callback will fire.
            if (ret != 0) {
                nativeNui.tts_release()
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
                activeManager = null
            } else {
                activeManager = this
                //设置参数
                //发音人设置
                nativeNui.setparamTts("font_name", voice.voiceName)
                nativeNui.setparamTts("sample_rate", "16000")
                // Keeps the player's rate equal to the 16000 the engine is told to produce.
                audioPlayer.setSampleRate(16000)
                nativeNui.setparamTts("enable_subtitle", "1")
                nativeNui.setparamTts("speed_level", "${voice.voiceSpeed}")
                nativeNui.setparamTts("pitch_level", "0")
                nativeNui.setparamTts("volume", "2.0")
                nativeNui.setparamTts("tts_version", "0")

                // With no texts the engine stays initialized but idle.
                if (texts.isNotEmpty()) {
                    nativeNui.startTts("1", "", texts[0])
                }
            }

        }

        /**
         * Only the player is reset and released here. The native engine is released in the
         * listener's onStop.
         */
        fun release() {
            audioPlayer.resetPlayback()
            audioPlayer.releaseTrack()
        }
    }

    /**
     * voiceName goes to the engine's font_name, and voiceSpeed is sent as a string for
     * speed_level.
     */
    data class TtsVoice(val voiceName: String, val voiceSpeed: Float)
}
