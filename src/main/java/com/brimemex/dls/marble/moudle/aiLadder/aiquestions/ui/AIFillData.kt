/*
 * Runs a spoken fill-in-the-blank exercise: the title is a sentence with "（）" blanks, each blank
 * has one TalkChoice, and prompts are read aloud through a DorbeLorViewModel. Choice state -1
 * means idle, 1 means current, and 2 means done and is kept. A userChoiceIndex of -1 means
 * unanswered. selectOption and selectFirstUnanswered set selectedIndex, build promptText and call
 * doPlayTts. When TTS finishes it calls advance(true), and when it stops it calls advance(false).
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.ahcommon.orDefault
import com.brimemex.dls.marble.compose.support.playTtsWithCallbacks
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.launch
import app.learning.TalkChoice
import app.learning.TalkChoiceItem

class AIFillData(val title: String,
                 val choices: List<TalkChoice>, val index: Int){
    var promptVisible = false
    var ttsJob : DorbeLorViewModel.TtsManager? = null
    val playing = mutableStateOf(false)
    var selectedIndex: MutableState<Int> = mutableStateOf(-1)
    val waiting = mutableStateOf(false)
    /**
     * Overwritten by refreshPromptText in init before any playback.
     */
    private var promptText = title + "跟随老师的引导，开始作答吧"
    val ttsPlayer : DorbeLorViewModel = DorbeLorViewModel().apply {
        voice = DorbeLorViewModel.defaultVoice()
    }
    /**
     * Resets every choice to -1 so a reused choice list starts unselected and unanswered, then
     * builds the opening prompt.
     */
    init {
        choices.forEach {
            it.mState.value = -1
            it.userChoiceIndex.value = -1
        }
        refreshPromptText()
    }
    fun advance(proceed:Boolean = true) {
        // Releases any running TTS first so a new playback doesn't overlap the old one.
        ttsJob?.release()
        when (proceed) {
            true -> {
                // Moves on only while nothing is selected: the first finish selects blank 0 and
                // reads it, and later finishes change nothing here.
                if (selectedIndex.value < 0) {
                    selectedIndex.value = 0
                    choices.getOrNull(selectedIndex.value)?.mState?.value = 1
                    refreshAndPlay()
                }
            }

            false -> {
                // Stop, or a manual selection, only raises the waiting flag.
                waiting.value = true
            }
        }
    }
    /** 所有选择题都已作答 */
    fun allAnswered(): Boolean =
        choices.all { it.userChoiceIndex.value > -1 }

    fun selectOption(option: Int) {
        advance(false)
        selectedIndex.value = option
        // Clears the highlight on every choice not in state 2, then marks the chosen one as
        // current unless it is already done.
        choices.filter{ it.mState.value != 2 }.forEach {
            it.mState.value = -1
        }
        choices.getOrNull(selectedIndex.value)?.mState?.let{ state ->
            if(state.value != 2) state.value = 1
        }
        // 已作答的题只朗读选项，不再重复题干
        promptText = if (choices[selectedIndex.value].userChoiceIndex.value > -1) {
            var displayIndex = 0
            // displayIndex is incremented before use, so options "A" and "B" read as "选项1 A 、选项2 B
            // ，请选择".
            fun TalkChoiceItem.opt() = "选项${++displayIndex} $content "
            choices[selectedIndex.value].options.joinToString("、") { it.opt() } + "，请选择"
        } else {
            var displayIndex = 0
            fun TalkChoiceItem.opt() = "选项${++displayIndex} $content "
            "第${selectedIndex.value + 1}题：${choices[selectedIndex.value].prompt ?: ""} ${
                choices[selectedIndex.value].options.joinToString(
                    "、"
                ) { it.opt() }
            }，请选择"
        }


        promptVisible = true
        doPlayTts()
    }
    fun doPlayTts() {
        // ttsJob is set only after playTtsWithCallbacks returns, and playing becomes true only if
        // it returned a job.
        ttsPlayer.viewModelScope.launch {
             val job = playTtsWithCallbacks(
                 ttsPlayer,
                 text = promptText ,
                 stopCallback = {
                     advance(false)
                     playing.value = false
                 },
                 finishCallback = {
                     advance(true)
                     playing.value = false
                 }
             )
            ttsJob = job
            if(ttsJob != null) playing.value = true
        }
    }
    fun refreshPromptText() {
        // There are three cases: nothing selected, all answered, or otherwise the current
        // question.
        if (selectedIndex.value == -1) {
            // 尚未选中任何空 → 用各题的提示填入原句
            promptText = title.let { s ->
                var result = s
                // Each replaceFirst fills the leftmost remaining blank, so blanks fill in choice
                // order, and a null prompt keeps "（）".
                choices.forEach { choice ->
                    result = result.replaceFirst("（）", choice.prompt.orDefault("（）"))
                }
                result + " 跟随老师的引导，开始作答吧"
            }

        } else if (allAnswered()) {
            promptText = title.let { s ->
                var result = s
                choices.forEach { choice ->
                    if (choice.mState.value == 2) {
                        result = result.replaceFirst(
                            "（）",
                            choice.options.getOrNull(choice.userChoiceIndex.value)?.content.orDefault("（）")
                        )
                    }
                }
                result
            }
            promptVisible = false
        } else {
            // 未全部作答 → 朗读当前选中的题目及选项
            var displayIndex = 0
            fun TalkChoiceItem.opt() = "选项${++displayIndex} $content "
            promptText = "第${selectedIndex.value + 1}题：${choices[selectedIndex.value].prompt ?: ""} ${
                choices[selectedIndex.value].options.joinToString(
                    "、"
                ) { it.opt() }
            }，请选择"
            promptVisible = true
        }
    }
    fun buildFilledText():String{
        // For example, "我（）你（）" splits into ["我","你",""]. Every part except the last gets choice
        // i's chosen option, or "（）" if that choice is unanswered.
        val parts = title.split("（）")
        return parts.mapIndexed { i, part ->
            if (i < parts.size - 1) {
                val chosen = choices.getOrNull(i)
                    ?.takeIf { it.userChoiceIndex.value > -1 }
                    ?.options
                    ?.getOrNull(choices.getOrNull(i)!!.userChoiceIndex.value)
                    ?.content
                "$part${chosen.orDefault("（）")}"
            } else part
        }.joinToString("")
    }
    /**
     * The prompt must be rebuilt before playing, because doPlayTts reads promptText.
     */
    fun refreshAndPlay() {
        refreshPromptText()
        doPlayTts()
    }


    /** 选中第一个尚未完成（mState 不为 2）的空并朗读 */
    fun selectFirstUnanswered() {
        // advance() releases TTS and, if nothing is selected yet, selects blank 0 and plays it
        // before the search below.
        advance()
        // The result is -1 when every choice is in state 2, and then nothing is selected or
        // played.
        val next = choices.indexOfFirst { it.mState.value != 2 }
        if (next > -1) {
            selectedIndex.value = next
            choices.getOrNull(selectedIndex.value)?.mState?.value = 1
            refreshAndPlay()
        }
    }
}
