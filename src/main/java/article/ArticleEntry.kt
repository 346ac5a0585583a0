package article

/**
 * One article of the history-rules list: what the list shows of it, the article to open
 * ([articleId]), and [orderIndex], its place in the list, from which the next page is asked.
 */
class ArticleEntry {
    var id: String? = null
    var articleId: String = ""
    var articleName: String? = null
    var articleSummary: String? = null
    var articleCoverUrl: String? = null
    var orderIndex: Long = 0
}
