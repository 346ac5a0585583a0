/*
 * Result of a section exam: whether a medal was earned, and the star count before and after.
 */
package app.stairs

data class SectionExamEvent(
    val sectionId: String,
    val gotMedal: Boolean,
    val starPre: Int,
    val starCur: Int
)
