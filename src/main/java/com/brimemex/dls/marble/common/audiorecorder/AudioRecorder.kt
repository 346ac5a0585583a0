/*
 * Records microphone audio to an AAC cache file, passes the file to AudioUploadViewModel and
 * reports to one Listener. Only instances from createForFragment or createForActivity are usable,
 * because those fill the lateinit fields. bindListener then routes the view model's LiveData to
 * the listener. startRecording also starts a per-second countdown that calls stopRecording when
 * MAX_DURATION_SECONDS is reached. stopRecording hands the file on for upload, while
 * cancelRecording drops it, and a non-null outputFilePath marks a running recording.
 */
package com.brimemex.dls.marble.common.audiorecorder

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brimemex.dls.marble.other.upload.AudioUploadViewModel
import com.brimemex.dls.marble.other.upload.bean.AudioInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

class AudioRecorder {
    private lateinit var mContext: Context
    private lateinit var mLifecycleOwner: LifecycleOwner
    private lateinit var mLifecycleScope: LifecycleCoroutineScope

    private lateinit var audioViewModel: AudioUploadViewModel

    val recorder by lazy { createRecorder() }
    private var outputFilePath: String? = null
    private var countDownJob: Job? = null
    var listener: Listener? = null
        private set

    /**
     * Reads the lateinit view model and lifecycle owner, so it needs a factory-built instance. The
     * observers live as long as that owner, and calling this again adds a second pair of
     * observers.
     */
    fun bindListener(listener: Listener) {
        this.listener = listener

        audioViewModel.pageStatusLiveData.observe(mLifecycleOwner) {
            handleRecordState(listener, it)
        }

        audioViewModel.audioInfoLiveData.observe(mLifecycleOwner) {
            handleAudioInfo(listener, it)
        }
    }

    fun startRecording() {
        // The calls follow MediaRecorder's required order: reset, audio source, output format,
        // encoder, output file, then prepare and start.
        recorder.reset()
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        val path = createOutputPath()
        recorder.setOutputFile(path)
        val success = runCatching {
            recorder.prepare()
            recorder.start()
        }.isSuccess
        // outputFilePath is set only on success, and that is how stopRecording and cancelRecording
        // tell whether a recording is running.
        if (success) {
            outputFilePath = path
            listener?.onStarted()
        } else {
            listener?.onError("录音失败")
        }

        if (success) startCountDown()
    }

    fun stopRecording() {
        countDownJob?.cancel()

        val stopped = runCatching { recorder.stop() }.isSuccess
        recorder.release()
        // The path is read and then cleared, so a later cancelRecording, such as the one on dialog
        // dismiss, returns early instead of stopping again.
        val outputFilePath = outputFilePath
        this.outputFilePath = null
        if (!stopped || outputFilePath == null) {
            listener?.onError("录音失败")
        } else {
            // The upload state and the result come back through the LiveData observed in
            // bindListener, not from this call.
            audioViewModel.updateLocalAudioInfo(outputFilePath)
            listener?.onStopped()
        }
    }

    /**
     * Stops and releases a running recording without reporting or uploading it. Does nothing when
     * no recording is running.
     */
    fun cancelRecording() {
        if (outputFilePath == null) return
        outputFilePath = null
        countDownJob?.cancel()
        runCatching { recorder.stop() }
        recorder.release()
    }

    fun startCountDown() {
        countDownJob?.cancel()
        // Loops from 0 to 180 inclusive, once a second: index 0 reports 180, index 179 reports 1,
        // and index 180 calls stopRecording, which cancels this same job. Because the job runs in
        // the lifecycle scope, it also stops when the owner is destroyed.
        countDownJob = mLifecycleScope.launch {
            for (index in 0..MAX_DURATION_SECONDS) {
                if (index == MAX_DURATION_SECONDS) {
                    stopRecording()
                } else {
                    listener?.onCountDown(MAX_DURATION_SECONDS - index)
                }
                delay(1000)
            }
        }
    }

    private fun createRecorder(): MediaRecorder {
        // On API 31 (Android 12) and above, the recorder comes from MediaRecorderFactory using the
        // context, and older versions use the no-argument constructor.
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioRecorderHelper.reset()
            MediaRecorderFactory.createRecorder(mContext)
        } else {
            MediaRecorder()
        }
        return recorder
    }

    fun createOutputPath(): String {
        val externalStorageState = Environment.getExternalStorageState()
        // Millisecond time plus a random UUID keeps file names unique, and the .aac extension
        // matches the AAC_ADTS output format.
        val fileName = "" + System.currentTimeMillis() + UUID.randomUUID() + ".aac"
        return if (externalStorageState == "mounted") {
            mContext.externalCacheDir?.absolutePath?.let {
                "$it/$fileName"
            } ?: ""
        } else {
            "${mContext.cacheDir.absolutePath}/$fileName"
        }
    }

    companion object {
        fun createForFragment(fragment: Fragment): AudioRecorder {
            return AudioRecorder()
                .also { it.mContext = fragment.requireContext() }
                .also { it.mLifecycleOwner = fragment }
                .also { it.mLifecycleScope = fragment.lifecycleScope }
                .also { it.audioViewModel = ViewModelProvider(fragment).get(AudioUploadViewModel::class.java) }
        }

        fun createForActivity(activity: FragmentActivity): AudioRecorder {
            return AudioRecorder()
                .also { it.mContext = activity }
                .also { it.mLifecycleOwner = activity }
                .also { it.mLifecycleScope = activity.lifecycleScope }
                .also { it.audioViewModel = ViewModelProvider(activity).get(AudioUploadViewModel::class.java) }
        }

        private fun handleRecordState(listener: Listener?, recordState: Int?) {
            // 1 and 0 report the recording state as on and off, and -1 reports off plus an error.
            // null and any other value are ignored.
            when (recordState) {
                1 -> listener?.onRecordingChanged(true)
                0 -> listener?.onRecordingChanged(false)
                -1 -> {
                    listener?.onRecordingChanged(false)
                    listener?.onError("录音上传失败")
                }
            }
        }

        private fun handleAudioInfo(listener: Listener?, audioInfo: AudioInfo) {
            listener?.onResult(audioInfo)
        }

        const val MAX_DURATION_SECONDS = 180
    }

    interface Listener {
        fun onStarted()
        fun onStopped()
        fun onError(message: String)
        fun onCountDown(seconds: Int)
        fun onRecordingChanged(started: Boolean)
        fun onResult(audioInfo: AudioInfo)
    }
}
