/*
 * Models the steps of a picture-based writing exercise as a sealed hierarchy: a multiple-choice
 * step, a free-writing step and a result step, each exposing through items the text it contributes
 * for speech. Steps link forward through next, and grade selects wording, labels and the stepKey
 * string. ChoiceStep holds mutable Compose state and walks its choices in order. A forced stopTts
 * starts the walk, each next() advances it, and updatePrompt with playTts announce the current
 * position. ResultStep builds its display sections once, from the answer response, when it is
 * created.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.learning.TalkChoice
import app.learning.TalkQuestionDetailResponse
import log.Logger2
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.delay

sealed class WritingStep(
    open val title: String,
    open val next: WritingStep?,
    open val grade: Int
) {
    /**
     * Declared in the class body, so it is not part of any subclass's data-class equals, hashCode
     * or copy, and a copied step gets a fresh null state.
     */
    val itemsState = mutableStateOf<TtsTextItem?>(null)
    open val items: List<TtsTextItem> = emptyList()

    /**
     * Empty for ChoiceStep and for a WriteStep that is grade 2 or not the last step.
     */
    val label
        get() = when {
            this is ResultStep -> "佳作赏析"
            this is WriteStep && grade != 2 && isLastStep -> "进阶挑战"
            else -> ""
        }

    /**
     * A WriteStep at grade 1 is told apart by next: one with a follow-up step gets the first-step
     * key, and the final one gets the second-step key. Any other grade above 1 falls to the
     * grade-2 key, while a ResultStep outside 0..2 gets an empty key.
     */
    val stepKey
        get() = when {
            this is ChoiceStep -> "preschoolWrieFirstStep"
            this is WriteStep -> {
                when (grade) {
                    0 -> "preschoolWrieSecondStep"
                    1 -> if (next != null) "firstGradeWrieFirstStep" else "firstGradeWrieSecondStep"
                    else -> "secondGradeWrieFirstStep"
                }
            }

            this is ResultStep -> {
                when (grade) {
                    0 -> "preschoolWrieResult"
                    1 -> "firstGradeWrieResult"
                    2 -> "secondGradeWrieResult"
                    else -> ""
                }
            }

            else -> ""
        }


    data class ChoiceStep(
        override val title: String,
        override val next: WriteStep?,
        val choices: List<TalkChoice>
    ) : WritingStep(title, next, 0) {
        /**
         * -1 means the walk has not started, 0 to choices.size - 1 is the current choice, and
         * choices.size means every choice has been passed; like the other body properties, it is
         * left out of equals and copy.
         */
        var indexState = mutableIntStateOf(-1)
        val speakingState = mutableStateOf(false)
        val ttsBusyState = mutableStateOf(false)
        /**
         * A plain property rather than Compose state, rewritten only by updatePrompt.
         */
        var prompt =
            "${title}跟随老师的引导，开始作答吧"

        override val items: List<TtsTextItem>
            get() = listOf(
                TtsTextItem("看看图，选一选", isTitle = true),
                TtsTextItem("仔细观察图片，回答老师问题"),
            )

        /**
         * With force false it only marks TTS as busy and returns. A forced call starts the walk
         * just once: if indexState is already 0 or more it returns. Otherwise it moves to the
         * first choice after a 500 ms pause, sets that choice's state to 1 and announces it.
         */
        suspend fun stopTts(force: Boolean = true) {
            Logger2.debug("sqc", "stopTts")
            speakingState.value = false
            if (!force) {
                ttsBusyState.value = true
                return
            }

            if (indexState.intValue >= 0)
                return
            indexState.intValue = 0
            delay(500)
            choices.getOrNull(indexState.intValue)?.mState?.value = 1
            updatePrompt()
            playTts()
        }

        /**
         * Splits title on the full-width blank marker and fills blank i from choice i only when
         * that choice's state is 2, using its first option with isCorrect true. For "A（）B（）C",
         * with choice 0 in state 2 and correct option "x", and choice 1 in any other state, the
         * result is "AxB（）C". A missing choice or a missing correct option keeps the blank.
         */
        fun buildFilledText(): String {
            return title.split("（）")
                .mapIndexed { index, s ->
                    if (index < title.split("（）").size - 1) {
                        s + if (choices.getOrNull(index)?.mState?.value == 2) {
                            choices.getOrNull(index)?.options.orEmpty().firstOrNull { it.isCorrect == true }?.content ?: "（）"
                        } else {
                            "（）"
                        }
                    } else {
                        s
                    }
                }
                .joinToString("")
        }

        fun updatePrompt() {
            if (indexState.intValue == -1) {
                prompt = "${title}跟随老师的引导，开始作答吧"
            } else if (indexState.intValue == choices.size) {
                // 依次用已答对题目的正确选项替换题干中的空位
                // Each answered choice fills the blank at its own position; unanswered blanks stay.
                prompt = buildFilledText()
            } else {
                // Options are numbered from 1 with a pre-increment, so at index 0 with options "a"
                // and "b" the prompt lists "选项1 a、选项2 b" after the question number 1.
                var index = 0
                prompt = "第${indexState.intValue + 1}题：${choices[indexState.intValue].prompt ?: ""} " +
                        choices[indexState.intValue].options.joinToString("、") { "选项${++index} ${it.content}" } +
                        "，请选择"
            }
        }

        /**
         * Waits 300 ms, clears speaking, waits 1500 ms more, then advances by one but never past
         * choices.size. At choices.size, getOrNull marks nothing and the prompt becomes the filled
         * title, so further calls only re-announce it.
         */
        suspend fun next() {
            delay(300)
            speakingState.value = false
            delay(1500)
            if (indexState.intValue < choices.size) {
                indexState.intValue++
            }
            choices.getOrNull(indexState.intValue)?.mState?.value = 1
            updatePrompt()
            playTts()
        }

        /**
         * Only raises speakingState; no audio is produced here.
         */
        fun playTts() {
            Logger2.debug("sqc", "playTts")
            speakingState.value = true
        }

        override fun toString(): String = "ChoiceType(title=$title, next=$next, choices=$choices)"
    }

    /**
     * 当前输入框
     */
    data class WriteStep(
        override val title: String,

        val inputText: String = "",
        val isRecording: Boolean = false,
        val isShowingSubmitLoading: Boolean = false,
        override val grade: Int, // 0 学前，1 一年级，2 二年级
        val isLastStep: Boolean = true,
        val lastInputText: String = "",
        val text2: String? = "",
        override val next: WriteStep? = null,
        val autoTtsManager: MutableState<DorbeLorViewModel.TtsManager?> = mutableStateOf(null),
        val placeHolder: String? = null
    ) : WritingStep(title, next, grade) {
        /**
         * Rebuilt on every read. The third item joins title, lastInputText and text2 on separate
         * lines and shares autoTtsManager. A data-class copy passes that state object on by
         * reference, so copies drive the same manager.
         */
        override val items: List<TtsTextItem>
            get() {
                val list = mutableListOf<TtsTextItem>()
                if (grade != 2 && isLastStep) {
                    list.add(TtsTextItem("进阶挑战"))
                } else {
                    list.add(TtsTextItem("看看图,说一说", isTitle = true))
                }
                list.add(TtsTextItem(if (grade == 0) "发挥你的想象，回答老师问题" else "仔细观察图片，回答老师问题"))
                list.add(
                    TtsTextItem(
                        "${title}\n${lastInputText}\n${text2}",
                        DorbeLorViewModel.defaultVoice(),
                        ttsManagerState = autoTtsManager
                    )
                )
                return list
            }

        fun hasInputText(): Boolean = inputText.isNotEmpty()

        override fun toString(): String =
            "WriteType(title=$title, inputText=$inputText, isRecordIng=$isRecording, " +
                    "isShowingSubmitLoading=$isShowingSubmitLoading, grade=$grade, isLastStep=$isLastStep, " +
                    "lastInputText=$lastInputText, text2=$text2, next=$next, autoTtsManager=$autoTtsManager)"
    }


    /**
     * 解析结果
     */
    data class ResultStep(
        val answerResult: TalkQuestionDetailResponse,
        override val grade: Int
    ) : WritingStep("", null, grade) {
        data class ShowLayoutText(
            val title: String, val content: String, val speakContent: String? = null,
            val isTitle: Boolean = false,
            val isLearned: Boolean = false, val autoTtsManager: MutableState<DorbeLorViewModel.TtsManager?> = mutableStateOf(null)
        ) {
            /**
             * Prefers speakContent, which holds the markdown text for the optimized, highlight and
             * suggestion entries, and falls back to content when it is null or empty.
             */
            val speakableText: String
                get() = speakContent?.takeIf { it.isNotEmpty() } ?: content

            /**
             * Splits on line breaks and on a digit followed by "、", then trims and drops blanks:
             * "1、A\n2、B" yields ["A", "B"].
             */
            val sentences: List<String>
                get() = content
                    .split("(\n|\\d、)".toRegex())
                    .map { it.trim() }
                    .filter{it.isNotEmpty()}

        }

        val sections: List<List<ShowLayoutText>>

        /**
         * Entries with empty content are dropped from each group, then empty groups are dropped,
         * so sections can hold zero, one or two groups. For grade 1 with only optimizeText set,
         * sections is a single group holding the optimized entry.
         */
        init {
            val answerShowText = answerResult.answerShowText ?: ""

            // 第一组基础内容
            val firstGroup = mutableListOf<ShowLayoutText>().apply {
                add(ShowLayoutText("我的作品", answerShowText, isTitle = true))
                // At grade 0 the optimized text appears in the second group instead, under a
                // different heading.
                if (grade != 0) {
                    add(ShowLayoutText("小文老师优化", answerResult.optimizeText ?: "", answerResult.optimizeTextMarkdown))
                }
            }.filter { it.content.isNotEmpty() }

            // 第二组：铺垫内容或优化总结
            val secondGroup = mutableListOf<ShowLayoutText>().apply {
                if (grade == 0) {
                    add(ShowLayoutText("我掌握了", answerResult.learned ?: "", isLearned = true))
                    add(ShowLayoutText("你也可以这样说", answerResult.optimizeText ?: "", answerResult.optimizeTextMarkdown))
                } else {
                    add(ShowLayoutText("原作亮点", answerResult.highlightText ?: "", answerResult.highlightTextMarkdown))
                    add(ShowLayoutText("优化建议", answerResult.suggestText ?: "", answerResult.suggestTextMarkdown))
                }
            }.filter { it.content.isNotEmpty() }

            // 组合非空组
            sections = listOf(firstGroup, secondGroup).filter { it.isNotEmpty() }
        }

        /**
         * Starts with a header item, then adds one item per section entry in order. Each item
         * joins the entry's title and speakableText and shares that entry's autoTtsManager.
         */
        override val items: List<TtsTextItem>
            get() {
                val list = mutableListOf(TtsTextItem("佳作赏析"))
                sections.forEach { group ->
                    group.forEach {
                        list.add(TtsTextItem("${it.title}\n${it.speakableText}", ttsManagerState = it.autoTtsManager))
                    }
                }
                return list
            }

        override fun toString(): String = "ResultType(answerResult=$answerResult, grade=$grade)"
    }
}
