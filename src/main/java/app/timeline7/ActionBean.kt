package app.timeline7

import app.learning.PointExamInfo

/**
 * What the server answers when a ladder action (learn, test, note, answer, ask) is completed: the
 * stars earned, the link to go on with and, after a point test, its result texts. Also passed
 * between fragments as JSON.
 */
class ActionBean {
    var action: String? = null
    var linkUrl: String? = null
    var sortNo: Long? = null
    var starNum: Int? = null
    var pointExamStatus: Int? = null
    var pointExam: PointExamInfo? = null
}
