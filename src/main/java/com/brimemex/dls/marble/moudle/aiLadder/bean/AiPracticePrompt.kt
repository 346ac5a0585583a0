/*
 * Extension functions that turn an AiStepDetail into text. For AGENT_IMAGE and AGENT_CHAT steps
 * the prompt comes from the image form, then falls back to the plain prompt, then to an empty
 * string.
 */
package com.brimemex.dls.marble.moudle.aiLadder.bean

import ai.model.AiAgentImageQuestionForm
import ai.model.AiStepDetail

/**
 * Null name or title parts are dropped, but the prompt part is never null. Example: name "A", null
 * title and prompt "p" give "A,提示词,p".
 */
fun AiStepDetail.getAutoPlayText() =
    listOf(
        stepName,
        stepTitle,
        "提示词",
        listOf(AiTypeEnum.AGENT_IMAGE, AiTypeEnum.AGENT_CHAT).contains(AiTypeEnum.fromInt(aiType))
            .let { if (it) aiAgentImageForm?.let(AiAgentImageQuestionForm::formPrompt) else null }
            ?: prompt
            ?: ""
    ).filterNotNull().joinToString(",")

/**
 * Same prompt choice as the auto-play text, without the name, title and label.
 */
fun AiStepDetail.getFixPrompt() =
    listOf(AiTypeEnum.AGENT_IMAGE, AiTypeEnum.AGENT_CHAT).contains(AiTypeEnum.fromInt(aiType))
        .let { if (it) aiAgentImageForm?.let(AiAgentImageQuestionForm::formPrompt) else null }
        ?: prompt
        ?: ""

fun AiStepDetail.getPortfolioType(): AiTypeEnum = AiTypeEnum.fromInt(aiType)

// Builds "key/value" lines from the form's fixed fields and selections, skipping empty values; null if none remain
private fun AiAgentImageQuestionForm.formPrompt() = mutableListOf<Pair<String, String>>().also {
    // Only 0 maps to the first label; any other gender value gives the second.
    it.add("性别" to if (gender == 0) "女生" else "男生")
    it.add("性格" to character.orEmpty())
    // Missing voices or an out-of-range index yield an empty value, which the final filter
    // removes.
    it.add("声音" to voices?.getOrNull(voiceSelectedIndex)?.name.orEmpty())
    // Selects named like the gender key are skipped so that gender appears only once.
    it.addAll(selects?.filter { it.name != "性别" }?.map {
        it.name.toString() to (it.options?.getOrNull(it.selectedIndex) ?: "")
    } ?: emptyList())
}.filter { it.second.isNotEmpty() }.takeIf { it.isNotEmpty() }
    ?.joinToString(separator = "\n") { "${it.first}：${it.second}" }
