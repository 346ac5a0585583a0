/*
 * Nullable holder for an agent's id, title, avatar, prompt list and button text.
 */
package ai.model

data class AIAgentUserPrompt(

    var agentId: Long? = null,

    var agentTitle: String? = null,

    var teacherAvatar: String? = null,

    var userPromptList: List<String>? = null,

    var buttonText: String? = null,

    )
