package article

/**
 * An article entry of the painting-story and insight lists: its id opens the H5 article, with up to
 * three cover urls (three covers pick the three-picture row).
 */
class ArticleItem {
    var itemId: String = ""
    var title: String = ""
    var author: String = ""
    var authorAvatar: String = ""
    var likeNum: Int = 0
    var commentNum: Int = 0
    var covers: List<String> = emptyList()
}
