package app.stairs

/**
 * Answer of the exam pre-check: whether the user may take the exam now and, when not, the title
 * and subtitle that say why.
 */
class ExamAccessInfo {
    var isAllowTest: Boolean = false
    var title: String? = null
    var subTitle: String? = null
}
