/*
 * Records microphone audio and feeds it to a native speech recognizer, publishing the running
 * transcript through LiveData and callbacks. A caller first fetches a token with
 * fetchTokenAndStart or startListen, and each of them builds an SttManager. That manager's init
 * checks the record permission, opens an AudioRecord, initializes NativeNui, starts a dialog and
 * requests audio focus. The engine then pulls PCM through onNuiNeedAudioData and reports results
 * through onNuiEventCallback, which merges them with the committed text in resultBuilder. Calling
 * stopManager, clearing the ViewModel or losing audio focus ends the dialog, gives up focus and
 * releases the engine 500 ms later.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFocusRequest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core2.AppHolder
import app.livedata.DeferredLiveData
import app.util.ResUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewModel
import styledattrs.ContextColorUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SttViewModel : BaseViewModel() {
    val listeningLiveData by lazy { DeferredLiveData<Boolean>() }
    val focusStateLiveData by lazy { DeferredLiveData<Int>() }
    val resultLiveData by lazy { MutableLiveData<String>() }
    /**
     * Holds the committed text of finished sentences, and appendText and the event callback only
     * touch it inside synchronized(resultBuilder); sentenceBuilder is scratch space for committed
     * text plus the current partial hypothesis.
     */
    val resultBuilder by lazy { StringBuilder() }
    val sentenceBuilder by lazy { StringBuilder() }
    /**
     * Overwritten by each token response carrying data, and null when engine init failed, because
     * getManager then returns null.
     */
    private var sttManager: SttManager? = null

    private var onUpdate: (() -> Unit)? = null
    /**
     * Drops the host's lambdas so they are no longer invoked, while recognition keeps running
     * until stopManager.
     */
    fun clearCallbacks() {
        onUpdate = null
        onTextChanged = null
    }

    private var onTextChanged: ((String) -> Unit)? = null
    /**
     * Starts as the array passed to fetchTokenAndStart and grows with every successful read in
     * onNuiNeedAudioData.
     */
    var audioBuffer = byteArrayOf()
    /**
     * Suspends until the token flow finishes and returns true when a response with data arrived;
     * whether the engine itself initialized shows only as sttManager being null or not.
     */
    suspend fun fetchTokenAndStart(
        audioBuff: ByteArray,
        onUpdate: () -> Unit,
        onTextChanged: ((String) -> Unit)
    ): Boolean {
        audioBuffer = audioBuff
        this.onTextChanged = onTextChanged
        this.onUpdate = onUpdate
        var result = false
        // Clearing here starts a fresh transcript, so the first partial result carries no text
        // from an earlier session.
        resultBuilder.clear()
        suspendService.launch {
            val body = JSONObject()
            body.put("text", null)
            getTtsToken(body)
        }.catch {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
            result = false
        }.collect {
            it.data?.let {
                // The constructor does all setup and throws IllegalStateException without record
                // permission; since catch sits upstream of collect, that exception is not caught
                // there and leaves this method.
                sttManager = SttManager(it.token).getManager()
                result = true
            }
        }
        return result
    }

    /**
     * Same token fetch, but launched in viewModelScope without waiting; the outcome goes to
     * listeningLiveData, false on a network error and true once a response with data arrives.
     */
    fun startListen() {
        viewModelScope.launch {
            suspendService.launch {
                val body = JSONObject()
                body.put("text", null)
                getTtsToken(body)
            }.catch {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
                listeningLiveData.setValue(false)
            }.collect {
                it.data?.let {
                    sttManager = SttManager(it.token).getManager()
                    listeningLiveData.setValue(true)
                }
            }
        }
    }

    fun stopManager() {
        sttManager?.stop()
    }

    /**
     * Replaces the committed text with s rather than adding to it, so the next partial result is
     * shown after s.
     */
    fun appendText(s: String?) {
        synchronized(resultBuilder) {
            resultBuilder.clear()
            resultBuilder.append(s)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the dialog when the ViewModel goes away, so the microphone and native engine are
        // not left running.
        stopManager()
    }


    /**
     * Declared inner so the engine callbacks can write straight into the outer builders, LiveData
     * and callbacks.
     */
    inner class SttManager(token: String) : INativeNuiCallback {
        private var recorder: AudioRecord? = null
        private val nativeNui = NativeNui()
        /**
         * 640 bytes of 16-bit mono PCM at 16000 Hz (32000 bytes per second) is 20 ms; the
         * AudioRecord buffer of frameSize * 4 = 2560 bytes holds 80 ms.
         */
        private val frameSize: Int = 640
        private val sampleRate: Int = 16000
        private val audioManager by lazy { createAudioManager() }
        private val onFocusChangeListener =
            AudioManager.OnAudioFocusChangeListener { handleFocusChange(it) }
        private var mAudioFocusRequest: AudioFocusRequest? = null
        /**
         * Set to this only when initialize returns 0, which is how callers tell a working manager
         * from a failed one.
         */
        private var manager: SttManager? = null

        init {
            val checkPermission = ContextColorUtils.checkSelfPermission(
                AppHolder.context,
                Manifest.permission.RECORD_AUDIO,
            )
            // Checked before any AudioRecord or engine is created, so nothing needs releasing when
            // permission is missing.
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                throw IllegalStateException("没有录音权限")
            }
            // Assets are copied before getModelPath is read and passed to initialize as the
            // workspace.
            CommonUtils.copyAssetsData(AppHolder.context)

            recorder = AudioRecord(
                MediaRecorder.AudioSource.DEFAULT,
                sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                frameSize * 4
            )

            val workspacePath = CommonUtils.getModelPath(AppHolder.context)

            val ret = nativeNui.initialize(
                this,
                getInitJsonParams(workspacePath, token),
                Constants.LogLevel.LOG_LEVEL_NONE,
                false
            )
            if (ret == 0) {
                manager = this
                nativeNui.setParams(getAsrInitParams())
                sentenceBuilder.clear()
                // Recording does not begin here: startRecording runs only when the engine reports
                // STATE_OPEN through onNuiAudioStateChanged.
                nativeNui.startDialog(
                    Constants.VadMode.TYPE_P2T,
                    GetDialogParams()
                )
                requestFocus()
            } else {
                // On failure the recorder and engine are released and focus is never requested, so
                // stop has no focus to abandon.
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
                recorder?.release()
                recorder = null
                nativeNui.release()
                manager = null
            }
        }

        /**
         * On O and above the request object is kept only when focus is granted, which lets
         * abandonFocus skip when nothing is held; below O the listener form targets STREAM_MUSIC
         * and its result is ignored.
         */
        private fun requestFocus() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (mAudioFocusRequest == null) {
                    mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setOnAudioFocusChangeListener(
                            onFocusChangeListener
                        ).build()
                    if (audioManager.requestAudioFocus(mAudioFocusRequest!!) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        mAudioFocusRequest = null
                    }
                }
            } else {
                audioManager.requestAudioFocus(
                    onFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
        }

        private fun abandonFocus() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (mAudioFocusRequest == null) {
                    return
                }
                audioManager.abandonAudioFocusRequest(mAudioFocusRequest!!)
                mAudioFocusRequest = null
            } else {
                audioManager.abandonAudioFocus(onFocusChangeListener)
            }
        }

        fun getManager() = manager



        private fun GetDialogParams(): String {
            return try {
                val json = JSONObject()
                json.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }
        }

        private fun getAsrInitParams(): String {
            return try {
                val nlsConfig = JSONObject()
                // Intermediate results are what produce EVENT_ASR_PARTIAL_RESULT, and sample_rate
                // must match the recorder's 16000.
                nlsConfig["enable_intermediate_result"] = true
                nlsConfig["enable_punctuation_prediction"] = true
                nlsConfig["enable_inverse_text_normalization"] = false
                nlsConfig["max_sentence_silence"] = 800
                nlsConfig["enable_words"] = false
                nlsConfig["sample_rate"] = sampleRate
                nlsConfig["sr_format"] = "opus"
                nlsConfig["disfluency"] = true
                val json = JSONObject()
                json.put("nls_config", nlsConfig)
                json.put("service_type", 4)
                json.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }
        }

        override fun onNuiEventCallback(
            nuiEvent: Constants.NuiEvent,
            resultCode: Int,
            arg2: Int,
            kwsResult: KwsResult?,
            asrResult: AsrResult?
        ) {
            when (nuiEvent) {
                // Each partial replaces the previous hypothesis without touching resultBuilder:
                // with committed "Hello. " and partial "how are", the value posted is "Hello. how
                // are".
                Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT -> {
                    val message = asrResult?.asrResult
                    var text: JSONObject? = JSON.parseObject(message)
                    var content = text?.getJSONObject("payload")?.getString("result")
                    sentenceBuilder.clear()
                    sentenceBuilder.append(synchronized(resultBuilder) { resultBuilder.toString() })
                        .append(content)
                    // postValue can be called from whatever thread the engine calls back on.
                    resultLiveData.postValue(sentenceBuilder.toString())
                    onUpdate?.invoke()
                }
                // The final sentence text is appended permanently: committed "Hello. " plus "How
                // are you?" becomes "Hello. How are you?", and only this branch calls
                // onTextChanged.
                Constants.NuiEvent.EVENT_SENTENCE_END -> {
                    val message = asrResult?.asrResult
                    var text = JSON.parseObject(message)
                    var content =
                        text?.getJSONObject("payload")?.getString(
                            "result"
                        )
                    val committed = synchronized(resultBuilder) {
                        resultBuilder.append(content)
                        resultBuilder.toString()
                    }
                    resultLiveData.postValue(committed)
                    onUpdate?.invoke()
                    onTextChanged?.invoke(committed)
                }
                Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE -> {
                    // Nulling the recorder makes later onNuiNeedAudioData calls return -1.
                    recorder?.release()
                    recorder = null
                }
                else -> {
                }
            }
        }

        override fun onNuiAudioStateChanged(audioState: Constants.AudioState) {
            when (audioState) {
                Constants.AudioState.STATE_OPEN -> {
                    recorder?.startRecording()
                }
                Constants.AudioState.STATE_CLOSE -> {
                    recorder?.release()
                }
                Constants.AudioState.STATE_PAUSE -> {
                    // stop keeps the recorder usable, so a later STATE_OPEN can call
                    // startRecording on it again.
                    recorder?.stop()
                }
            }
        }

        override fun onNuiAudioRMSChanged(v: Float) {

        }

        override fun onNuiVprEventCallback(nuiVprEvent: Constants.NuiVprEvent) {

        }

        /**
         * Returns the byte count read, any negative code from AudioRecord.read, or -1 when there
         * is no usable recorder.
         */
        override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int {
            var ret: Int = -1
            // After release() from STATE_CLOSE the recorder is not nulled but its state drops to
            // uninitialized, so this check still makes the method return -1 rather than read from
            // a released recorder.
            if (recorder != null && recorder!!.state == AudioRecord.STATE_INITIALIZED) {
                ret = recorder!!.read(buffer, 0, len)
                // Every audio callback appends the bytes read to audioBuffer, which grows with each
                // call for as long as the dialog runs.
                if (ret > 0) {
                    // copyOf(ret) keeps only the bytes actually filled, since buffer may be longer
                    // than ret.
                    audioBuffer += buffer.copyOf(ret)
                }
            }
            return ret
        }

        /**
         * Combines the server token, device id and local workspace into the engine's init JSON,
         * with service_mode sent as the string "1".
         */
        private fun getInitJsonParams(workspacePath: String, token: String): String {
            return try {
                val json = JSONObject()
                json.put("app_key", "YOUR_APP_KEY")
                json.put(
                    "token", token
                )
                json.put("device_id", AnalysisApi.getDeviceId())
                json.put(
                    "url",
                    "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
                )
                json.put("workspace", workspacePath)
                json.put("service_mode", 1.toString())
                json.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * The stopped flag makes repeated calls no-ops; release is posted to the main looper 500
         * ms after stopDialog instead of running at once.
         */
        fun stop() {
            if (stopped)
                return
            stopped = true
            nativeNui.stopDialog()
            abandonFocus()
            Handler(Looper.getMainLooper()).postDelayed({
                nativeNui.release()
            }, 500)
        }

        private var stopped = false
    }

    /**
     * Lives in the outer class and is called lazily by SttManager the first time focus is
     * requested or abandoned.
     */
    private fun createAudioManager(): AudioManager {
        return AppHolder.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    // Stops recognition when audio focus is lost.
    private fun handleFocusChange(focusChange: Int) {
        // Transient, duckable and permanent losses are all treated alike, stopping the current
        // sttManager and publishing the focus code; gains are ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ||
            focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
            focusChange == AudioManager.AUDIOFOCUS_LOSS
        ) {
            stopManager()
            focusStateLiveData.setValue(focusChange)
        }
    }

}
