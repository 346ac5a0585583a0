/*
 * Carries one AI agent chat session's settings: avatars, opening message, suggested questions,
 * speech voice and speed, and sharing details.
 */
package ai.model

/**
 * Every property is a var with a default, so an empty instance can be created and filled in later;
 * generated equality compares all sixteen fields.
 */
data class AiAgentConversationInfo(
    var agentId: Long = 0,
    var background: String? = null,
    var chatId: String? = null,
    var initMessage: String? = null,
    var recommendQuestion: List<String>? = null,
    var supportImage: Boolean = false,
    var teacherAvatar: String? = null,
    var title: String? = null,
    var ttsSpeedLevel: Float? = null,
    var ttsVoice: String? = null,
    var userAvatar: String? = null,
    var ladderId: Long? = null,
    var shareDescription: String? = null,
    var shareIcon: String? = null,
    var shareText: String? = null,
    var shareUrl: String? = null
)
