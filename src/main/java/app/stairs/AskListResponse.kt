package app.stairs

/**
 * One page of the user's questions, grouped by knowledge point. questionList is filled on the
 * client: each point followed by its questions.
 */
class AskListResponse {
    var list: ArrayList<SectionPointInfo>? = null
    var questionList: ArrayList<QuestionAnswer>? = null
    var hasNext: Int? = null
    var nextPageParam: String? = null
    var askCoin: Int? = null
}
