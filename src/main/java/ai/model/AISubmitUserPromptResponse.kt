/*
 * Carries one optional jump link, which stays null unless it is set.
 */
package ai.model

data class AISubmitUserPromptResponse(
    // 跳转的链接
    var linkUrl: String? = null
)
