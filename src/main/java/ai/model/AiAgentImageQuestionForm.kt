/*
 * Holds the answers to an image question form, with lists of options plus selected indexes, and
 * builds a newline-separated "label：value" summary from them.
 */
package ai.model

data class AiAgentImageQuestionForm(
    var gender: Int = -1,  // 0 女生
    var characters: List<String>? = null,
    var characterSelectedIndex: Int = -1,
    var voices: List<AiVoiceVO>? = null,
    var voiceSelectedIndex: Int = -1,
    var selects: List<AISelectInfo>? = null,
    var character: String? = null,
    var selectedVoiceName: String? = null
) {
    /**
     * Gender maps 0 to 女生 and every other value, including the default -1, to 男生. Selects named 性别
     * are skipped so gender appears once. Missing or out-of-range indexes give empty values, and
     * those lines are dropped.
     */
    val showResultTipText: String?
        get() = listOf(
            "性别" to if (gender == 0) "女生" else "男生",
            "性格" to (character ?: ""),
            "声音" to (voices?.getOrNull(voiceSelectedIndex)?.name ?: "")
        )
            .plus(selects?.filter { illegal -> illegal.name != "性别" }
                ?.map { it.name.toString() to (it.options?.getOrNull(it.selectedIndex) ?: "") }
                ?: listOf())
            .filter { pair -> pair.second.isNotEmpty() }
            .joinToString(separator = "\n") { "${it.first}：${it.second}" }
            .ifEmpty { null }
}
