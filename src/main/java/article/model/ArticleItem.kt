package article.model

/**
 * An article row of a column's article list: cover, title, author, publish time, counts and the column names it is tagged with.
 * On the history-continue homepage, type picks the row layout, and a column row carries its articles in articleList.
 */
class ArticleItem {
    var id: String = ""
    var title: String = ""
    var authorName: String = ""
    var coverImg: String? = null
    var publishTime: Long = 0
    var likeNum: Int = 0
    var commentNum: Int = 0
    var columnNames: List<String> = emptyList()
    var type: String = ""
    var summary: String = ""
    var articleList: List<ArticleItem> = emptyList()
}
