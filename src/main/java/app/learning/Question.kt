/*
 * Question entry whose equals and hashCode cover the same six fields, leaving out isSpecial, so
 * two questions differing only in that flag are equal and hash alike in sets, maps and list
 * comparisons.
 */
package app.learning

class Question {
    var errorCount: Int? = 0
    var isFavorite: Boolean? = false
    var questionId: Long? = 0
    var step: Int? = -1
    var title: String? = ""
    var source: String? = ""
    var isSpecial: Boolean? = false

    // isSpecial is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Question
        if (errorCount != other.errorCount) return false
        if (isFavorite != other.isFavorite) return false
        if (questionId != other.questionId) return false
        if (step != other.step) return false
        if (title != other.title) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, so a null and a zero errorCount hash the same while equals
        // still tells them apart.
        var result = errorCount ?: 0
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        result = 31 * result + (questionId?.hashCode() ?: 0)
        result = 31 * result + (step ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }
}
