/*
 * Carries the select, character and voice option lists offered for the image question.
 */
package ai.model

data class AiAgentImageQuestionVO(
    var selects: List<AISelectInfo>? = null,
    var characters: List<String>? = null,
    var voices: List<AiVoiceVO>? = null
)
