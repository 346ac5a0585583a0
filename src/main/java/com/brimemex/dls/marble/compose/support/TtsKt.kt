/*
 * Two Compose TTS buttons are here, plus two `playTTS` helpers that fetch a TTS token for a text
 * and start playback. Thin wrappers pass fixed icons, a Lottie asset and a sound group to
 * `TtsButton`; `TtsButtonNoLottie` does the same work with two static icons. Both buttons treat a
 * non-null `ttsManagerState` as "playing". The `onFinish` callback given to `playTTS` sets that
 * state back to null, which switches the UI back to idle. Both buttons release playback when the
 * lifecycle owner stops or the button leaves composition.
 */
package com.brimemex.dls.marble.compose.support

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import app.api2.MarbleApi
import app.util.ResUtils

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

import org.koin.core.component.inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import sound.SoundManager

/**
 * 通用 TTS 按钮（两态切换图标，播放中态使用 Lottie 动画）
 * - 支持传入外部 [ttsManagerState]
 */
@Composable
fun WsTtsButton(
    modifier: Modifier = Modifier,
    text: String = "",
    voice: DorbeLorViewModel.TtsVoice = DorbeLorViewModel.defaultVoice(),
    ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?> = remember { mutableStateOf(null) },
    enabled: Boolean = true,
) {
    // No `autoPlayState` is passed, so `TtsButton` uses its default of 0 and plays only when
    // tapped.
    TtsButton(
        modifier = modifier,
        text = text,
        iconRes = R.drawable.icon_ws_ladder_tts,
        playingIconRes = R.drawable.icon_ws_ladder_tts_1,
        lottieFile = "ws_ladder_tts_play.json",
        soundGroup = "WS_LADDER_SOUND_POOL_NAME",
        voice = voice,
        ttsManagerState = ttsManagerState,
        enabled = enabled
    )
}

/**
 * TTS 按钮（不使用 Lottie，播放中显示 [playingIconRes]）
 * - 支持传入外部 [ttsManagerState]
 * - 开始播放时回调 [onPlayChanged] 0，停止播放时回调 1
 */
@Composable
fun TtsButtonNoLottie(
    modifier: Modifier = Modifier,
    text: String = "",
    @DrawableRes iconRes: Int = 0,
    @DrawableRes playingIconRes: Int = 0,
    soundGroup: String = "dorbeLor",
    voice: DorbeLorViewModel.TtsVoice = DorbeLorViewModel.defaultVoice(),
    viewModel: DorbeLorViewModel = viewModel(),
    ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?> = remember { mutableStateOf(null) },
    enabled: Boolean = true,
    onPlayChanged: ((Int) -> Unit)? = null
) {
    // The scope belongs to this composition, so a pending request is cancelled when the button
    // leaves composition.
    val scope = rememberCoroutineScope()
    // This is true while a token request is in flight, and it blocks repeated taps from starting
    // parallel requests.
    val requesting = remember { mutableStateOf(false) }

    Image(
        painter = painterResource(if (ttsManagerState.value != null) playingIconRes else iconRes),
        contentDescription = null,
        modifier = modifier.clickable(
            interactionSource = null,
            indication = null,
            enabled = enabled
        ) {
            // A tap during a pending request does nothing, so a double tap cannot create two
            // managers.
            if (requesting.value) return@clickable
            // A null manager means idle, so this tap starts playback; otherwise the tap stops it.
            if (ttsManagerState.value == null) {
                viewModel.questionView?.reset()
                // The click sound plays only if `SoundManager` has a config for this group.
                SoundManager.getConfig(soundGroup)?.play(soundGroup, R.raw.sound_click)
                // `voice` is shared view model state, so the button tapped last decides the value
                // the view model holds.
                viewModel.voice = voice
                requesting.value = true
                scope.launch {
                    try {
                        // If the request fails, `playTTS` returns null and the button stays idle.
                        // On stop or end, the callback clears the state, which swaps the icon
                        // back.
                        ttsManagerState.value = playTTS(viewModel, text) {
                            ttsManagerState.value = null
                        }
                    } finally {
                        // This runs in `finally`, so `requesting` is reset even when the request
                        // throws or the coroutine is cancelled.
                        requesting.value = false
                    }
                }
                // This is called as soon as the request is launched, before `playTTS` returns, so
                // 0 is reported even if the request later fails.
                onPlayChanged?.invoke(0)
            } else {
                viewModel.questionView?.reset()
                SoundManager.getConfig(soundGroup)?.play(soundGroup, R.raw.sound_click)
                // The state is not set to null here. It becomes null only through the callback
                // that `playTTS` attached to the manager.
                ttsManagerState.value?.release()
                onPlayChanged?.invoke(1)
            }
        },
    )

    // 页面停止或移除时释放播放
    val flag = remember { mutableIntStateOf(0) }
    val viewLifecycleOwner = LocalLifecycleOwner.current
    // Nothing here changes `flag`, so the effect restarts only when the lifecycle owner changes.
    DisposableEffect(flag.intValue, viewLifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                ttsManagerState.value?.release()
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Leaving composition also releases playback, so audio does not outlive the button.
            ttsManagerState.value?.release()
            viewLifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * 自动播放 TTS 按钮：
 * - [autoPlayState] 为 1 时自动播放一次，播放结束后置为 2
 */
@Composable
fun AutoPlayTtsButton(
    modifier: Modifier = Modifier,
    text: String = "",
    autoPlayState: MutableState<Int> = remember { mutableIntStateOf(1) },
    voice: DorbeLorViewModel.TtsVoice = DorbeLorViewModel.defaultVoice(),
    ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?> = remember { mutableStateOf(null) },
) {
    // The default `autoPlayState` is a remembered 1, so on first composition the button plays once
    // and then the state moves to 2.
    TtsButton(
        modifier = modifier,
        text = text,
        autoPlayState = autoPlayState,
        iconRes = R.drawable.icon_ws_ladder_tts,
        playingIconRes = R.drawable.icon_ws_ladder_tts_1,
        lottieFile = "ws_ladder_tts_play.json",
        soundGroup = "WS_LADDER_SOUND_POOL_NAME",
        voice = voice,
        ttsManagerState = ttsManagerState
    )
}

/**
 * Teen TTS 按钮（两态切换图标）
 */
@Composable
fun TeenTtsButton(
    modifier: Modifier = Modifier,
    text: String = "",
    voice: DorbeLorViewModel.TtsVoice = DorbeLorViewModel.defaultVoice(),
    ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?> = remember { mutableStateOf(null) },
    enabled: Boolean = true
) {
    // This passes fixed teen ladder assets and the "dorbeLor" sound group. There is no
    // autoPlayState, so TtsButton's default of 0 means it never plays by itself.
    TtsButton(
        modifier = modifier,
        text = text,
        iconRes = R.drawable.icon_teen_ladder_audio,
        playingIconRes = R.drawable.icon_teen_ladder_audio_pressed,
        lottieFile = "teen_ladder_audio_btn_playing.json",
        soundGroup = "dorbeLor",
        voice = voice,
        ttsManagerState = ttsManagerState,
        enabled = enabled
    )
}

/**
 * 通用 TTS 按钮：
 * - 流程：按压 -> Lottie 播放中 -> 播放结束自动切回
 * - [autoPlayState] 为 1 时自动播放，大于 1 时停止播放
 */
@Composable
fun TtsButton(
    modifier: Modifier = Modifier,
    text: String = "",
    autoPlayState: MutableState<Int> = mutableIntStateOf(0),
    @DrawableRes iconRes: Int = 0,
    @DrawableRes playingIconRes: Int = 0,
    lottieFile: String = "",
    soundGroup: String = "dorbeLor",
    voice: DorbeLorViewModel.TtsVoice = DorbeLorViewModel.defaultVoice(),
    viewModel: DorbeLorViewModel = viewModel(),
    ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?> = remember { mutableStateOf(null) },
    enabled: Boolean = true
) {
    val scope = rememberCoroutineScope()
    val requesting = remember { mutableStateOf(false) }

    // The key joins the text and the state, e.g. "hi" and 1 give "hi1". When either changes, the
    // running effect is cancelled and restarted.
    LaunchedEffect(text + autoPlayState.value) {
        when {
            // State 1 releases any current manager before starting a new one, so two playbacks
            // never overlap.
            autoPlayState.value == 1 -> {
                viewModel.voice = voice
                ttsManagerState.value?.release()
                ttsManagerState.value = playTTS(viewModel, text) {
                    ttsManagerState.value = null
                    // The state is promoted only if it is still 1. If a caller has already set
                    // another value, the finish callback leaves it as it is.
                    if (autoPlayState.value == 1) {
                        autoPlayState.value = 2
                    }
                }
            }

            // Any value above 1 releases playback. For example, when 1 finishes and becomes 2, the
            // rerun finds the state already null, so nothing happens. A value of 0 or less is
            // ignored.
            autoPlayState.value > 1 -> {
                ttsManagerState.value?.release()
            }
        }
    }

    // A null value shows the idle image and a non-null value shows the looping Lottie. Because the
    // two branches differ, the composition switches subtrees when the state changes.
    val state = ttsManagerState.value
    if (state == null) {
        // This source lives only in the idle branch and drives the pressed icon: `playingIconRes`
        // shows while a finger is down.
        val interactionSource = remember { MutableInteractionSource() }
        Image(
            painter = painterResource(if (interactionSource.collectIsPressedAsState().value) playingIconRes else iconRes),
            contentDescription = null,
            modifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled
            ) {
                // This guard has the same double-tap role as in `TtsButtonNoLottie`.
                if (requesting.value) return@clickable
                viewModel.questionView?.reset()
                SoundManager.getConfig(soundGroup)?.play(soundGroup, R.raw.sound_click)
                viewModel.voice = voice
                requesting.value = true
                scope.launch {
                    try {
                        ttsManagerState.value = playTTS(viewModel, text) {
                            ttsManagerState.value = null
                        }
                    } finally {
                        requesting.value = false
                    }
                }
            },
        )
    } else {
        // The composition is loaded from assets by file name and loops until the manager state
        // becomes null.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(lottieFile))
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier.clickable(
                interactionSource = null,
                indication = null,
                enabled = enabled
            ) {
                // During playback, a tap does not check `requesting`. It only plays the click
                // sound and releases the manager.
                viewModel.questionView?.reset()
                SoundManager.getConfig(soundGroup)?.play(soundGroup, R.raw.sound_click)
                ttsManagerState.value?.release()
            },
        )
    }

    // 页面停止或移除时释放播放
    val flag = remember { mutableIntStateOf(0) }
    val viewLifecycleOwner = LocalLifecycleOwner.current
    // This effect follows the same stop and dispose release rules as `TtsButtonNoLottie`.
    DisposableEffect(flag.intValue, viewLifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                ttsManagerState.value?.release()
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            ttsManagerState.value?.release()
            viewLifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * 请求 [text] 的 TTS 数据并开始播放，停止与结束都回调 [onFinish]
 */
suspend fun playTTS(
    viewModel: DorbeLorViewModel,
    text: String,
    onFinish: () -> Unit
): DorbeLorViewModel.TtsManager? {
    var ttsManager: DorbeLorViewModel.TtsManager? = null
    // The service is resolved through Koin from the view model each time this is called.
    val service: SuspendServiceFlow<MarbleApi> by viewModel.inject()
    // The call suspends until the flow completes. The manager built by the last emission with data
    // is the one returned.
    service
        .launch {
            getTtsToken(JSONObject().apply {
                put("text", text)
            })
        }
        .catch {
            // Errors are caught and shown as a toast, so the caller gets null instead of an
            // exception.
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
        }
        .collect { resultBean ->
            val token = resultBean.data
            if (token != null) {
                // A manager is built from the token's texts and token, and its `activeManager` is
                // what gets kept.
                ttsManager = viewModel.TtsManager(token.texts, token.token).activeManager
                // Stop and natural finish both go to the same `onFinish`, so callers cannot tell
                // the two apart.
                ttsManager?.stopCallback = onFinish
                ttsManager?.finishCallback = onFinish
            } else {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
            }
        }
    // The result is null if the request failed, if no data arrived, or if the flow emitted
    // nothing.
    return ttsManager
}

/**
 * 请求 [text] 的 TTS 数据并开始播放，停止回调 [onStop]，结束回调 [onFinish]
 */
suspend fun playTTS(
    viewModel: DorbeLorViewModel,
    text: String,
    onStop: () -> Unit,
    onFinish: () -> Unit
): DorbeLorViewModel.TtsManager? {
    // This overload works the same way as the one above but keeps the stop and finish callbacks
    // apart.
    var ttsManager: DorbeLorViewModel.TtsManager? = null
    val service: SuspendServiceFlow<MarbleApi> by viewModel.inject()
    service
        .launch {
            getTtsToken(JSONObject().apply {
                put("text", text)
            })
        }
        .catch {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
        }
        .collect { resultBean ->
            val token = resultBean.data
            if (token != null) {
                ttsManager = viewModel.TtsManager(token.texts, token.token).activeManager
                // Here `onStop` handles an early stop and `onFinish` handles playback ending,
                // unlike the single-callback overload.
                ttsManager?.stopCallback = onStop
                ttsManager?.finishCallback = onFinish
            } else {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_ladder_network_error_toast))
            }
        }
    return ttsManager
}
