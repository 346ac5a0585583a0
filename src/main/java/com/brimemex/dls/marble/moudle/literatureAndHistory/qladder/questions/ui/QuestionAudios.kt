/*
 * Reads a question and its options one after another through shared Int states, where 0 means not
 * started, 1 means playing and 2 means done. autoRead sets each state to 1 and waits until
 * something moves it off 1 or playback is paused. LifecycleListener hands this instance to the
 * view model, pauses on stop, resumes on resume if paused, and resets on destroy.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuestionAudios() {
    val states = arrayListOf<MutableState<Int>>()
    /**
     * Index 0 is the question itself, and options with a null or empty title get no entry.
     */
    constructor(questionDetail: QuestionDetail) : this() {
        states.add(questionDetail.isPlayingSound)
        questionDetail.getOptions().forEach {
            if (!it.title.isNullOrEmpty())
                states.add(it.isPlayingSound)
        }
    }

    /**
     * Added states come after the question and option entries, so they are read last.
     */
    fun addStates(vararg state: MutableState<Int>) {
        states.addAll(state)
    }

    val playState = mutableStateOf(0) //0未开始 1播放中 2播放完毕 3暂停播放
    var currentState: MutableState<Int>? = null
    var playingIndex = mutableStateOf(-1)
    /**
     * Starts at playingIndex, which is -1 on a fresh start, so every entry is read. After a pause
     * it restarts at the entry that was interrupted.
     */
    suspend fun autoRead() {
        playState.value = 1
        states.forEachIndexed { index, state ->
            if (playState.value == 1 && index >= playingIndex.value) {
                readIndex(index, state)
            }
        }
        currentState = null
        // A finished run is marked done (2), while a paused run keeps state 3 so it can be
        // resumed.
        if (playState.value != 3) reset()
    }

    fun pause() {
        // Pausing after playback has finished does nothing.
        if (playState.value == 2) return
        currentState?.value = 2 //暂停播放不改变已经播放的
        playState.value = 3
    }

    private suspend fun readIndex(index: Int, state: MutableState<Int>) {
        state.value = 1
        currentState = state
        playingIndex.value = index
        // Polls every 100 ms; pause ends the wait by setting both this entry's state and playState
        // away from 1.
        while (state.value == 1 && playState.value == 1) {
            delay(100)
        }
    }

    fun reset() {
        currentState?.value = 2
        currentState = null
        playState.value = 2
    }

    @Composable
    fun LifecycleListener(key: Any?) {
        val scope = rememberCoroutineScope()
        val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
        val viewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        
        val viewModel = androidx.lifecycle.viewmodel.compose.viewModel<DorbeLorViewModel>(
            viewModelStoreOwner = viewModelStoreOwner
        )
        // Gives the view model a reference to this instance.
        viewModel.questionView = this
        //在界面上添加生命周期监听
        DisposableEffect(key) {
            val observer = object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    pause()
                }

                override fun onResume(owner: LifecycleOwner) {
                    // Resumes only from a pause, not from a finished or unstarted run.
                    if (playState.value == 3)//恢复播放
                        scope.launch {
                            autoRead()
                        }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    reset()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removes the observer when the key changes or the composable leaves the screen.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
