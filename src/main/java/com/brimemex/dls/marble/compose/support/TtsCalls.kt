package com.brimemex.dls.marble.compose.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

/*
 * TTS calls and buttons under the names the screens call them by: each fetches the speech of a text
 * from the network and plays it through playTTS, or shows one of the TtsButton styles.
 */

/** Plays [text]; [callback] runs when playback stops or ends. Null when nothing could be played. */
@JvmName("playTtsFromNetworkOf")
suspend fun playTtsFromNetwork(
    viewModel: DorbeLorViewModel,
    text: String,
    callback: () -> Unit,
): DorbeLorViewModel.TtsManager? = playTTS(viewModel, text, callback)

suspend fun DorbeLorViewModel.playTtsFromNetwork(
    text: String,
    callback: () -> Unit,
): DorbeLorViewModel.TtsManager? = playTTS(this, text, callback)

suspend fun startTts(
    viewModel: DorbeLorViewModel,
    text: String,
    onFinish: () -> Unit,
): DorbeLorViewModel.TtsManager? = playTTS(viewModel, text, onFinish)

/**
 * Plays [text] with separate callbacks for a stop (stopCallback, or onError) and the natural end
 * (finishCallback, or onComplete).
 */
suspend fun playTtsWithCallbacks(
    viewModel: DorbeLorViewModel,
    text: String,
    finishCallback: (() -> Unit)? = null,
    stopCallback: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
): DorbeLorViewModel.TtsManager? = playTTS(
    viewModel,
    text,
    onStop = { (stopCallback ?: onError)?.invoke() },
    onFinish = { (finishCallback ?: onComplete)?.invoke() },
)

@Composable
fun TtsIcon(
    modifier: Modifier = Modifier,
    text: String = "",
    voice: DorbeLorViewModel.TtsVoice = DorbeLorViewModel.defaultVoice(),
) = WsTtsButton(modifier = modifier, text = text, voice = voice)

@Composable
fun AutoPlayTtsIcon(
    modifier: Modifier = Modifier,
    text: String = "",
    autoPlayState: MutableState<Int>,
    voice: DorbeLorViewModel.TtsVoice = DorbeLorViewModel.defaultVoice(),
) = AutoPlayTtsButton(modifier = modifier, text = text, autoPlayState = autoPlayState, voice = voice)

@Composable
fun TTSPlayVoice(
    modifier: Modifier = Modifier,
    text: String = "",
    ttsState: MutableState<Int>,
    voice: DorbeLorViewModel.TtsVoice = DorbeLorViewModel.defaultVoice(),
    autoTtsManager: MutableState<DorbeLorViewModel.TtsManager?> = remember { mutableStateOf(null) },
) = AutoPlayTtsButton(
    modifier = modifier, text = text, autoPlayState = ttsState, voice = voice, ttsManagerState = autoTtsManager,
)
