/*
 * Carries a nullable, mutable list of course entries for one response.
 */
package ai.model

/**
 * AI 课程列表响应数据。
 */
data class AICourseResponse(
    var items: MutableList<AICourseListItem>? = null,
) {
    override fun toString(): String {
        // A null list prints as items=null.
        return "AICourseResponse(items=$items)"
    }
}
