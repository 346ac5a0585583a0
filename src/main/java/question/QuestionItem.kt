package question

/**
 * An exam book of the teaching assistant's question bank, as listed by listExamBooks: its id, its
 * name and its chapters.
 */
class QuestionItem {
    var id: Long = 0L
    var name: String? = null
    var chapterList: List<Chapter> = emptyList()

    /** A chapter of the book and how many questions it holds (0 means it cannot be picked). */
    class Chapter {
        var id: Long = 0L
        var name: String? = null
        var description: String? = null
        var questionCount: Int = 0
    }
}
