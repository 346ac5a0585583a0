package app.learning

/**
 * 题目详情响应
 */
data class TalkQuestionDetailResponse(
    var id: Long = 0,
    var answerShowText: String? = null,
    var answered: Boolean = false, // 是否回答
    var choices: List<TalkChoice>? = null, // 选项
    var content1: String? = null,
    var content2: String? = null,
    var highlightText: String? = null,
    var learned: String? = null,
    var optimizeText: String? = null,
    var pictureUrl: String? = null,
    var submitTime: String? = null,
    var suggestText: String? = null,
    var highlightTextMarkdown: String? = null,
    var optimizeTextMarkdown: String? = null,
    var suggestTextMarkdown: String? = null
)
