/*
 * Request identifying a section by ladder, stage and section numbers.
 */
package app.learning

data class SectionInfoRequest(
    val ladderId: Long,
    val stageNo: Int,
    val stageSectionNo: Int
)
