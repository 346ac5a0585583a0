/*
 * Point grouping a list of questions with sort, section, title and total; equals and hashCode use
 * every field except isSpecial, and the two stay consistent because they read the same six fields.
 */
package app.learning

class WrongBookPoint {
    var pointId: Long? = 0
    var questions: List<Question>? = arrayListOf()
    var sortNo: Int? = 0
    var stageSectionNo: Int? = 0
    var title: String? = ""
    var total: Int? = 0
    var isSpecial: Boolean? = false

    // isSpecial is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WrongBookPoint
        if (pointId != other.pointId) return false
        // List equality compares the questions element by element through Question.equals, so the
        // isSpecial flags of contained questions are ignored as well, and order matters.
        if (questions != other.questions) return false
        if (sortNo != other.sortNo) return false
        if (stageSectionNo != other.stageSectionNo) return false
        if (title != other.title) return false
        if (total != other.total) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 to the hash, so a null pointId and a zero pointId hash alike though
        // equals tells them apart.
        var result = pointId?.hashCode() ?: 0
        result = 31 * result + (questions?.hashCode() ?: 0)
        result = 31 * result + (sortNo ?: 0)
        result = 31 * result + (stageSectionNo ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (total ?: 0)
        return result
    }
}
