/*
 * View model that turns text into speech through the NUI native engine. A token for the text is
 * first fetched via suspendService. A TtsSession then initializes the engine with that token,
 * starts synthesis of its first text and feeds audio chunks into a TtsPlayer, which calls playNext
 * for the remaining texts. playTTS keeps one session in ttsSession, while ttsSetUp binds a Lottie
 * button whose own Ref holder is shared by the click listener, result collector, finish action and
 * lifecycle observer.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.brimemex.dls.marble.common.integration.requestFlow
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.NativeNui
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.logEvent
import com.brimemex.dls.marble.common.soundeffect.AppSoundManager
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import app.util.DeviceInfo
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import tts.TtsPlayer
import tts.TtsPlayerCallback
import app.core2.AppHolder
import sound.SoundPlayer
import app.util.ResUtils as ResourceUtils
import logger.Logger as LogUtils

class TtsViewModel : BaseViewModel() {

    companion object {
        const val voiceJielidou = "jielidou"
        /** The speaker of the AI ladder's news practice report. */
        const val Aikaixin = "aikaixin"

        fun defaultVoice(): String = voiceJielidou
    }

    /** The speaker of the sessions started from now on. */
    private var voice: String = defaultVoice()

    fun setVoice(voice: String) {
        this.voice = voice
    }

    /**
     * Inner class, so it reads the model's voice and buildTtsConfig. Construct it, then use
     * initializedSession, since a failed engine start leaves an unusable object.
     */
    inner class TtsSession(private val texts: List<String>, token: String) {
        /**
         * Runs after the player completes and the engine has been released; the collectors set it
         * to clear the session references.
         */
        var onFinished: (() -> Unit)? = null
        /**
         * One engine per session, released either in onComplete or when initialization fails.
         */
        private val nativeNui = NativeNui(Constants.ModeType.MODE_TTS)
        private val player = TtsPlayer(object : TtsPlayerCallback {
            // Index of the text being synthesized; it starts at 0 because init already started
            // texts[0].
            private var index = 0
            // Returns false after starting the next text and true when none are left. With three
            // texts: index 0 starts texts[1], index 1 starts texts[2], and index 2 is not below
            // lastIndex 2, so it returns true. An empty list has lastIndex -1 and returns true at
            // once.
            override fun playNext(): Boolean {
                return if (index < texts.lastIndex) {
                    nativeNui.startTts("1", "", texts[++index])
                    false
                } else {
                    true
                }
            }

            // The engine is released before onFinished, so the finish callbacks never see a live
            // engine.
            override fun onComplete() {
                nativeNui.tts_release()
                onFinished?.invoke()
            }

            override fun onReset() {

            }
        })

        // This session once the engine has been initialized, null if initialization failed
        val initializedSession: TtsSession?

        init {
            // Maps engine events onto the player. END and ERROR both finish the player, so a
            // failed synthesis still reaches onComplete through the player.
            val callback = object : INativeTtsCallback {
                override fun onTtsEventCallback(
                    event: INativeTtsCallback.TtsEvent,
                    task_id: String,
                    ret_code: Int
                ) {
                    when (event) {
                        INativeTtsCallback.TtsEvent.TTS_EVENT_START -> player.play()
                        INativeTtsCallback.TtsEvent.TTS_EVENT_END -> player.finish(true)
                        INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE -> player.pause()
                        INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME -> player.play()
                        INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR -> player.finish(true)
                        else -> {}
                    }
                }

                override fun onTtsVolCallback(volume: Int) {

                }

                override fun onTtsDataCallback(
                    info: String,
                    ret_code: Int,
                    data: ByteArray
                ) {
                    // Empty chunks are skipped so the player receives only real audio.
                    if (data.isNotEmpty()) {
                        player.feed(data)
                    }
                }
            }

            // The config carries the model workspace path and the fetched token; engine logging is
            // turned off.
            val ret = nativeNui.tts_initialize(
                callback,
                buildTtsConfig(CommonUtils.getModelPath(AppHolder.getContext()), token),
                Constants.LogLevel.LOG_LEVEL_NONE,
                true
            )
            // A nonzero return means initialization failed: the engine is released at once and the
            // session reports itself as null.
            if (ret != 0) {
                nativeNui.tts_release()
                LogUtils.e(ResourceUtils.getString(R.string.teen_ladder_network_error_toast))
                initializedSession = null
            } else {
                initializedSession = this
                // voice is read only here, so setVoice affects only sessions built after it is
                // called.
                nativeNui.setparamTts("font_name", voice)
                // The engine and the player are given the same rate, 16000, so audio plays at the
                // rate it was produced.
                nativeNui.setparamTts("sample_rate", "16000")
                player.setSampleRate(16000)
                nativeNui.setparamTts("enable_subtitle", "1")
                nativeNui.setparamTts("speed_level", "1")
                nativeNui.setparamTts("pitch_level", "0")
                nativeNui.setparamTts("volume", "2.0")
                nativeNui.setparamTts("tts_version", "0")

                // With no texts nothing is started and the session stays silent.
                if (texts.isNotEmpty()) {
                    nativeNui.startTts("1", "", texts[0])
                }
            }
        }

        fun stop() {
            player.release()
            player.stop()
        }
    }

    /**
     * Session owned at model level. It is set by both collectors, cleared by their finish actions,
     * and stopped by stopSession.
     */
    internal var ttsSession: TtsSession? = null

    /**
     * Serializes the engine settings, including the device id and token, into a JSON string. If
     * building throws JSONException, the trace is printed and an empty string is returned.
     */
    private fun buildTtsConfig(workPath: String, token: String): String {
        try {
            return JSONObject()
                .apply {
                    put("app_key", "YOUR_APP_KEY")
                    put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1")
                    put("workspace", workPath)
                    put("device_id", DeviceInfo.getDeviceId(AppHolder.getContext()))
                    put("token", token)
                    put("mode_type", "2")
                }
                .toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }

    fun playTTS(text: String) {
        if (text.isEmpty()) return
        // catch handles only failures from the request flow itself, and the collector builds the
        // session from the response.
        viewModelScope.launch {
            suspendService.requestFlow { service ->
                service.getTtsToken(JSONObject().apply {
                    put("text", text)
                })
            }
                .catch { PlayTtsErrorHandler().handle() }
                .collect(PlayTtsResultCollector(this@TtsViewModel))
        }
    }

    /**
     * Splits text at the listed punctuation and regroups the pieces into chunks of about
     * segmentLength, keeping each piece's delimiter. j tracks the position in the original text so
     * the delimiter that followed each piece can be copied back. Example: "ab，cd。" with length 4
     * splits to ["ab", "cd", ""] and yields ["ab，", "cd。"].
     */
    fun splitText(text: String, segmentLength: Int): MutableList<String> {
        val textList = mutableListOf<String>()
        val sbText = StringBuilder()
        val punctuations = text.split(Regex("[、，。；？！,!?]")).toTypedArray()
        var j = 0
        for (i in punctuations.indices) {
            // A blank piece advances j by one for the delimiter that follows it.
            if (punctuations[i].isBlank()) {
                j++
                continue
            }
            // The +1 reserves room for the delimiter appended after the piece. In the example,
            // "cd" gives 3 + 2 + 1 = 6 > 4, so "ab，" is flushed first.
            if (sbText.length + punctuations[i].length + 1 > segmentLength) {
                val sent = sbText.toString()
                if (sent.isNotBlank()) {
                    textList.add(sent)
                    sbText.delete(0, sbText.length)
                }
            }
            sbText.append(punctuations[i])
            j += punctuations[i].length
            // The last piece has no delimiter after it, so j reaches text.length.
            if (j >= text.length) {   //避免越界
                continue
            }
            sbText.append(text[j])
            j++
        }
        if (sbText.isNotEmpty()) {
            textList.add(sbText.toString())
        }
        return textList
    }

    /**
     * Uses the default sound group, so clicks play the dorbeLor sound effect.
     */
    fun bindAudioButton(
        text: String,
        lottie: LottieAnimationView,
        lifecycleOwner: LifecycleOwner
    ) {
        ttsSetUp(
            text,
            lottie,
            lifecycleOwner,
            R.drawable.icon_teen_ladder_audio_selector,
            "teen_ladder_audio_btn_playing.json"
        )
    }

    /**
     * The group name is not "dorbeLor", so a click stops the sounds playing instead of playing the
     * teen ladder effect.
     */
    fun bindWsLadderButton(
        text: String,
        lottie: LottieAnimationView,
        lifecycleOwner: LifecycleOwner
    ) {
        ttsSetUp(
            text,
            lottie,
            lifecycleOwner,
            R.drawable.ws_ladder_tts,
            "ws_ladder_tts_play.json",
            "WS_LADDER_SOUND_POOL_NAME"
        )
    }

    /**
     * Binds a Lottie view as a play/stop toggle for text. With empty text the view is cleared and
     * hidden, and no listener is installed.
     */
    fun ttsSetUp(
        text: String,
        lottie: LottieAnimationView,
        lifecycleOwner: LifecycleOwner,
        resId: Int,
        playingDrawableLottie: String,
        soundGroupName: String = "dorbeLor"
    ) {
        if (text.isEmpty()) {
            lottie.cancelAnimation()
            lottie.setImageDrawable(null)
            lottie.setVisibility(View.INVISIBLE)
            return
        }
        lottie.cancelAnimation()
        lottie.setImageResource(resId)

        // Holder for this button's session, shared by the listener, SetUpResultCollector,
        // ResetAndShowAction and LifecycleStopObserver.
        val ttsManager = Ref.ObjectRef<TtsSession>()
        // True while this button's token fetch is in flight; clicks during it are ignored.
        var fetching = false
        // The sound effect and analytics event fire on every click, even while a fetch is pending.
        lottie.setOnClickListener {
            if (soundGroupName == "dorbeLor") {
                AppSoundManager.playDorbeLor()
            } else {
                SoundPlayer.stopAll()
            }
            com.brimemex.dls.marble.common.analysis.AnalysisApi.logEvent("", "voicePlayback")
            if (fetching) return@setOnClickListener
            // No session means fetch and start one; an existing session is stopped instead.
            if (ttsManager.element == null) {
                fetching = true
                viewModelScope.launch {
                    try {
                    suspendService.requestFlow { service ->
                        service.getTtsToken(JSONObject().apply {
                            put("text", text)
                        })
                    }
                        .catch { SetUpTtsErrorHandler().handle() }
                        .collect(
                            SetUpResultCollector(
                                ttsManager,
                                this@TtsViewModel,
                                lottie,
                                playingDrawableLottie,
                                resId
                            )
                        )
                    } finally {
                        // In finally, so the flag clears on success, error or cancellation and the
                        // button accepts clicks again.
                        fetching = false
                    }
                }
            } else {
                ttsManager.element?.stop()
            }
        }

        // An observer is added on each call, so every binding stops its own session when the owner
        // stops.
        lifecycleOwner.lifecycle.addObserver(LifecycleStopObserver(ttsManager))
    }


    /**
     * Stops only the model-level session; button sessions are reached through their own Ref
     * holders.
     */
    fun stopSession() {
        ttsSession?.stop()
    }
}
