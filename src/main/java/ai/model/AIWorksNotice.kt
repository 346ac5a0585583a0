/*
 * Wraps a nullable list of NoticeResult items, null by default rather than empty.
 */
package ai.model

data class AIWorksNotice(
    var list: List<NoticeResult>? = null
)
