/*
 * Shows a non-cancelable voice recording dialog once the RECORD_AUDIO request callback runs, and
 * plays a one-shot start animation with a countdown sound. The dialog's Compose content connects
 * VoiceRecordingUI callbacks to an SttViewModel and an AudioUploadViewModel that are both scoped
 * to the dialog fragment. The speech-to-text view model's recordingState drives a shared boolean.
 * StartAnimView reads that boolean to play the animation and sound, then sets it back to false
 * when the animation ends.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisTracker
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.trackEvent
import com.brimemex.dls.marble.common.permission.PermissionHelper
import com.brimemex.dls.marble.compose.support.TextSizes
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.VoiceDialogFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.SttViewModel
import com.brimemex.dls.marble.other.upload.AudioUploadViewModel
import dimens.DimensUtil
import kotlinx.coroutines.flow.map
import sound.SoundPoolManager
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Used as the fragment-manager tag when the dialog is shown.
 */
const val TAG: String = "RecordDialogFragment"

@Composable
private fun StartAnimView(playState: MutableState<Boolean>) {
    val composition by rememberLottieComposition(
        //load json资源
        spec = LottieCompositionSpec.Asset("ai_ladder_record_start_anim.json")
    )
    // Plays the composition once at 0.9x speed, and only while playState is true, so progress
    // reaches 1f once per playback.
    val progress by animateLottieCompositionAsState(
        //资源
        composition = composition,
        //播放
        isPlaying = playState.value,
        //重播
        reverseOnRepeat = false,
        //片段
        clipSpec = null,
        //速度
        speed = .9f,
        //重复次数
        iterations = 1,
    )
    //播放完毕调
    val isFinished = progress >= 1f
    // 播放倒计时音效
    LaunchedEffect(playState.value) {
        // This runs each time playState turns true. If no
        // pool is registered under this name, no sound plays.
        if (playState.value) {
            SoundPoolManager.get("WS_LADDER_SOUND_POOL_NAME")
                ?.play("WS_LADDER_SOUND_POOL_NAME", R.raw.count_down321)
        }
    }
    // 播放完毕后重置播放状态
    LaunchedEffect(isFinished) {
        // Resetting to false changes the key of the sound effect, so a later true from the
        // recording state starts both effects again.
        if (isFinished) {
            playState.value = false
        }
    }
    LottieAnimation(
        modifier = Modifier.fillMaxSize(.6f),
        //加载动画
        composition = composition,
        //默认进度
        progress = { progress },
    )
}

/**
 * Scales dp by the current TextSizes factor before passing it to DimensUtil.toDp; for example, 10
 * at scale 1.2 passes 12.
 */
fun dpToPx(dp: Int): Float = DimensUtil.toDp(dp * TextSizes.scale())
/**
 * Converts through TextSizes.sp, so text follows the same scaling source as dpToPx.
 */
fun toTextUnit(sp: Int) = TextSizes.sp(sp)

/**
 * 录音弹框
 */
fun BaseActivity.showRecordDialog(
    recordParam: RecordDialogArgs,
    listener: (userVoiceResponse: UserVoiceResponse) -> Unit
) {
    // Everything below runs inside the permission callback, so no dialog or view model exists
    // before it fires.
    PermissionHelper.request(this, arrayOf("android.permission.RECORD_AUDIO")) {
        val dialog: VoiceDialogFragment = VoiceDialogFragment().apply {
            isCancelable = false
        }
        // Both view models are lazy delegates owned by the dialog fragment, so they share its
        // lifetime, not the activity's.
        val sttViewModel by dialog.viewModels<SttViewModel>()
        val audioUploadViewModel by dialog.viewModels<AudioUploadViewModel>()
        dialog.showWithContent(
            fragmentManager = supportFragmentManager,
            tag = TAG,
            composableBlock = { setCloseClick ->
                val isRecordStarted = remember { mutableStateOf(false) }
                val isResumed by remember {
                    // remember keeps a single mapped flow across recompositions; isResumed starts
                    // false until the dialog's lifecycle reaches RESUMED.
                    dialog.lifecycle.currentStateFlow.map { state ->
                        state.isAtLeast(Lifecycle.State.RESUMED)
                    }
                }.collectAsState(initial = false)
                // 录音埋点
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so the tracking event is sent once each time this content
                    // enters composition.
                    AnalysisTracker.trackEvent(
                        "voiceRecording",
                        "ladderID", recordParam.ladderId.toString(),
                        "knowledgePointID", recordParam.knowledgePointId.toString(),
                        "processName", recordParam.processName.toString()
                    )
                }
                // 录音开始后播放开始动画
                LaunchedEffect(Unit) {
                    // Only true values are written, so a false from recordingState never stops the
                    // animation; StartAnimView performs the reset itself when playback finishes.
                    sttViewModel.recordingState.asFlow().collect { isStart ->
                        if (isStart) {
                            isRecordStarted.value = isStart
                        }
                    }
                }
                StartAnimView(playState = isRecordStarted)
                VoiceRecordingUI(
                    isResumed = isResumed,
                    onAudiosUpload = { recordAudio ->
                        recordAudio(dialog, this@showRecordDialog, dialog.lifecycleScope, audioUploadViewModel) {
                            // The caller's listener gets the UserVoiceResponse produced by the
                            // recordAudio upload flow.
                            listener.invoke(it)
                        }
                    },
                    onSpeechToText = { audiosUrl ->
                        audiosUrl.speechToText(dialog, this@showRecordDialog, sttViewModel)
                    },
                    onStartRecord = {
                        // 录音开始
                        sttViewModel.startRecording()
                    },
                    onStopRecord = { sttViewModel.stopRecording() },
                    onMaxTimeFinish = {
                        dialog.dismissDialogFragment()
                    },
                    tip = buildString {
                        // The tip joins the voice-answer text, the mic-time text and the formatted
                        // maxRecordTime with no separator between them.
                        append(R.string.teen_ladder_voice_answer.getString())
                        append(R.string.teen_ladder_mic_time.getString())
                        append(formatTime(recordParam.maxRecordTime))
                    },
                    closeClick = { onClick ->
                        setCloseClick.invoke(onClick)
                        dialog.dismissDialogFragment()
                    }
                )
            })
    }
}
