/*
 * Request body naming a ladder stage section and a user action.
 */
package app.learning

data class SectionActionRequest(
    val ladderId: Long,
    val stageNo: Int,
    val stageSectionNo: Int,
    val userAction: String
)
