package article.bean

/**
 * One insight card of the insight lists: its text ([content], with an optional [tag] label), the
 * author ([authorId], [author], [avatar], [grade] > 0 for a vip author) and the author's totals.
 */
class BluePanelViewModel {
    var id: String = ""
    var tag: String? = null
    var content: String = ""
    var avatar: String? = null
    var author: String? = null
    var authorId: String? = null
    var grade: Int = 0
    var totalLike: Int = 0
    var totalContent: Int = 0
}
