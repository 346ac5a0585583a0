/*
 * Holds a practice's ids, ordering numbers, title, link and reply status; fields are nullable, and
 * numbers default to 0.
 */
package app.stairs

data class Practice(
    var ladderId: Int? = 0,
    var levelNo: Int? = 0,
    var linkUrl: String? = "",
    var pointId: Int? = 0,
    var pointSortNo: Int? = 0,
    var pointTitle: String? = "",
    var practiceId: Int? = 0,
    var replyStatus: Int? = 0,
    var sectionNo: Int? = 0,
    var stageNo: Int? = 0
)
